/*
 * Checks the admin page controllers through WebApp: list and map pages must forward to an existing
 * JSP and expose their model as request attributes, and delete pages must answer JSON. Rows are
 * inserted directly with jdbc() under fresh UUIDs.
 */
package com.sollavel.api;

import static com.sollavel.api.WebApp.call;
import static com.sollavel.api.WebApp.jdbc;
import static com.sollavel.api.WebApp.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sollavel.api.model.Coordinate;
import com.sollavel.api.model.Pager;
import com.sollavel.api.util.UUIDGenerator;

import java.util.List;

import net.sf.json.JSONObject;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class WXPCControllerTest {

    /** Renders the page: the view's JSP it forwards to, and the model it exposes to it. */
    private static MockHttpServletRequest render(String uri, String expectedView, String... params) throws Exception {
        MockHttpServletRequest req = request("GET", uri, params);
        MockHttpServletResponse resp = call(req);
        // View names resolve to "/WEB-INF/views/" + name + ".jsp".
        assertEquals("/WEB-INF/views/" + expectedView + ".jsp", resp.getForwardedUrl());
        // CONTEXT resolves against src/main/webapp on disk, so this fails when the JSP file is
        // missing.
        assertTrue(WebApp.CONTEXT.getResource(resp.getForwardedUrl()) != null);
        // The request is returned because the model ends up as its attributes once the page is
        // forwarded.
        return req;
    }

    @Test
    public void listPagesShowAllRows() throws Exception {
        String id = UUIDGenerator.getUUID();
        // The same id goes into each of the four tables, so every list has at least one row.
        for (String table : new String[] {"部件", "basic_grid", "committee", "community"}) {
            jdbc().update("insert into " + table + "(object_id, object_name) values (?, '列表')", id);
        }
        // Each entry holds the page path, the table counted and the expected view. district/list
        // renders community/list and counts community rows.
        String[][] pages = {{"components/list", "部件", "components/list"}, {"basicgrid/list", "basic_grid", "basicgrid/list"},
                {"committee/list", "committee", "committee/list"}, {"community/list", "community", "community/list"},
                {"district/list", "community", "community/list"}};
        for (String[] page : pages) {
            MockHttpServletRequest rendered = render("/admin/" + page[0], page[2]);
            int rows = jdbc().queryForObject("select count(*) from " + page[1], Integer.class);
            // The pager must hold every row of the table, not just one page. page[0] names the
            // failing page.
            assertEquals(page[0], rows, ((Pager<?>) rendered.getAttribute("datas")).getDatas().size());
        }
    }

    @Test
    public void deletePagesRemoveTheRow() throws Exception {
        String[][] pages = {{"basicgrid/deletebasicgrid", "basic_grid"}, {"committee/deleteCommittee", "committee"},
                {"community/deleteCommunity", "community"}};
        for (String[] page : pages) {
            String id = UUIDGenerator.getUUID();
            jdbc().update("insert into " + page[1] + "(object_id) values (?)", id);
            JSONObject answer = JSONObject.fromObject(call(request("GET", "/admin/" + page[0], "id", id)).getContentAsString());
            assertEquals(0, answer.getInt("code"));
            assertEquals("删除成功", answer.getString("msg"));
            assertEquals(0, (int) jdbc().queryForObject("select count(*) from " + page[1] + " where object_id = ?", Integer.class, id));
            // Deleting the same id a second time removes nothing and must answer 1.
            assertEquals(1, JSONObject.fromObject(call(request("GET", "/admin/" + page[0], "id", id)).getContentAsString()).getInt("code"));
        }
    }

    @Test
    public void coordinateMapShowsTheCoordinatesAndTheObject() throws Exception {
        String code = UUIDGenerator.getUUID();
        jdbc().update("insert into committee(object_id, object_name) values (?, '东升')", code);
        // Both coordinates carry the committee's id as their code.
        jdbc().update("insert into coordinate(id, code, longitude, latitude) values (?, ?, 104.1, 30.5), (?, ?, 104.2, 30.6)",
                UUIDGenerator.getUUID(), code, UUIDGenerator.getUUID(), code);
        // With type=committee the model holds the coordinates for the code as datas, and the
        // committee itself as the JSONObject mapCoordinate.
        MockHttpServletRequest rendered = render("/admin/coordinate/map", "common/map", "code", code, "type", "committee");
        @SuppressWarnings("unchecked")
        List<Coordinate> coordinates = (List<Coordinate>) rendered.getAttribute("datas");
        assertEquals(2, coordinates.size());
        assertEquals("东升", ((JSONObject) rendered.getAttribute("mapCoordinate")).getString("objectName"));

        // Without a type parameter the page goes to the error view.
        render("/admin/coordinate/map", "error", "code", code);
    }
}
