/*
 * Checks the mobile-facing /api endpoints by sending requests through WebApp's in-process servlet
 * dispatch, then reading the JSON answer and the database through jdbc(). Most tests take fresh
 * ids from code(), so rows from earlier runs are never matched. The answers use code 0 for
 * success, 1 for a failure or a blank field, 101 for a duplicate and 2 for a blank lookup key.
 * Some tests empty a whole table first, so the tests expect the database to themselves. Photos and
 * uploads are read back from fixed Windows folders and then deleted.
 */
package com.sollavel.api;

import static com.sollavel.api.WebApp.jdbc;
import static com.sollavel.api.WebApp.json;
import static com.sollavel.api.WebApp.multipart;
import static com.sollavel.api.WebApp.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sollavel.api.util.UUIDGenerator;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.Test;

public class WXPCAPPControllerTest {

    /**
     * Takes the first 12 characters of a UUIDGenerator id, so each call gives a value no earlier
     * row or run has used.
     */
    private static String code() {
        return UUIDGenerator.getUUID().substring(0, 12);
    }

    /**
     * Collects one field from each object of the answer's data array, keeping the array's order,
     * so assertions check both the values and their order.
     */
    private static List<String> column(JSONObject answer, String field) {
        JSONArray data = answer.getJSONArray("data");
        List<String> values = new java.util.ArrayList<String>();
        for (int i = 0; i < data.size(); i++) {
            values.add(data.getJSONObject(i).getString(field));
        }
        return values;
    }

    @Test
    public void serversVerifyAnswersSuccess() throws Exception {
        JSONObject answer = post("/api/wxpcServersVerify");
        assertEquals(0, answer.getInt("code"));
        assertEquals("服务器验证成功", answer.getString("msg"));
    }

    /** The code is stored as the row's id: 0, then 101 for the same code again, and 1 with a blank field. */
    private void assertInsertOutcomes(String uri, String table, String codeField, String... fields) throws Exception {
        // The code is fresh, so the first insert cannot meet a row that already exists.
        String code = code();
        // params is the caller's name/value pairs followed by codeField and the code. For
        // insertCommittee the eight field entries become params[0..7], then params[8] is
        // "committeeCode" and params[9] is the code.
        String[] params = new String[fields.length + 2];
        System.arraycopy(fields, 0, params, 0, fields.length);
        params[fields.length] = codeField;
        params[fields.length + 1] = code;
        assertEquals(0, post(uri, params).getInt("code"));
        // Every caller passes "名称" as its name value, and the row is found through the code.
        assertEquals("名称", jdbc().queryForObject("select object_name from " + table + " where object_id = ?", String.class, code));
        assertEquals(101, post(uri, params).getInt("code"));
        // params[1] is the value of the first pair, which each caller uses for the parent code. A
        // single space must count as blank. The code is already stored, so expecting 1 rather than
        // 101 means the blank check has to run before the duplicate check.
        params[1] = " ";
        assertEquals(1, post(uri, params).getInt("code"));
    }

    @Test
    public void insertCommittee() throws Exception {
        // Each of these three tests passes the parent's code and name as its first two pairs, so
        // the blank case above blanks the parent code.
        assertInsertOutcomes("/api/insertCommittee", "committee", "committeeCode",
                "districtCode", "510122", "districtName", "双流", "committeeName", "名称", "objectCreater", "tester");
    }

    @Test
    public void insertCommunity() throws Exception {
        assertInsertOutcomes("/api/insertCommunity", "community", "communityCode",
                "committeeCode", "C1", "committeeName", "东升", "communityName", "名称", "objectCreater", "tester");
    }

    @Test
    public void insertBasicGrid() throws Exception {
        assertInsertOutcomes("/api/insertBasicGrid", "basic_grid", "basicgridCode",
                "communityCode", "M1", "communityName", "小区", "basicgridName", "名称", "objectCreater", "tester");
    }

    /**
     * Name/value pairs: index 1 holds the code and index 3 holds the name value "井盖". Both
     * insertCompoents and insertDistrict use them.
     */
    private static String[] componentFields(String code) {
        return new String[] {"code", code, "name", "井盖", "address", "路口", "shapePoints", "104.1,30.5",
                "categoriesCode", "01", "objectCreater", "tester"};
    }

    @Test
    public void insertCompoentsStoresTheRowAndThePhoto() throws Exception {
        String code = code();
        // Sends one file part named p.jpg. WebApp.multipart fills it with "content of p.jpg",
        // which is what the saved file is compared against.
        assertEquals(0, json(multipart("/api/insertCompoents", new String[] {"p.jpg"}, componentFields(code))).getInt("code"));
        // object_photo holds the stored file name, which the test only expects to keep the .jpg
        // extension.
        String photo = jdbc().queryForObject("select object_photo from 部件 where object_code = ?", String.class, code);
        assertTrue(photo.endsWith(".jpg"));
        File saved = new File("D:\\WXPCDownloads", photo);
        assertEquals("content of p.jpg", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
        // Deleting the file keeps the folder's file count steady, which the blank case below
        // relies on.
        saved.delete();

        String[] blank = componentFields(code());
        // blank[3] is the name value.
        blank[3] = "";
        int photos = saved.getParentFile().list().length;
        assertEquals(1, json(multipart("/api/insertCompoents", new String[] {"p.jpg"}, blank)).getInt("code"));
        // A rejected insert must leave no new file in the photo folder, so validation has to
        // happen before the photo is written.
        assertEquals(photos, saved.getParentFile().list().length);

        String unsaved = code();
        // The loop ends at 100 characters: "p." followed by 98 copies of 图.
        StringBuilder longName = new StringBuilder("p.");
        while (longName.length() < 100) {
            longName.append("图");
        }
        assertEquals(1, json(multipart("/api/insertCompoents", new String[] {longName.toString()}, componentFields(unsaved))).getInt("code"));
        // The test expects both code 1 and no row for this code, so a failed photo must not leave
        // the row behind.
        assertEquals(0, (int) jdbc().queryForObject("select count(*) from 部件 where object_code = ?", Integer.class, unsaved));
    }

    @Test
    public void insertDistrictStoresADistrict() throws Exception {
        String code = code();
        // A multipart request with no file parts, reusing the component fields. Its name "井盖" is
        // then looked up in district by object_code.
        assertEquals(0, json(multipart("/api/insertDistrict", new String[0], componentFields(code))).getInt("code"));
        assertEquals("井盖", jdbc().queryForObject("select object_name from district where object_code = ?", String.class, code));

        String[] blank = componentFields(code());
        // blank[1] is the code value.
        blank[1] = "";
        assertEquals(1, json(multipart("/api/insertDistrict", new String[0], blank)).getInt("code"));
    }

    @Test
    public void updateCoordinateOfEachType() throws Exception {
        // Each pair holds the coordinateType sent and the table it stands for, so "basicgrid"
        // updates basic_grid.
        String[][] types = {{"committee", "committee"}, {"community", "community"}, {"basicgrid", "basic_grid"}};
        for (String[] type : types) {
            String id = code();
            jdbc().update("insert into " + type[1] + "(object_id, object_name) values (?, 'x')", id);
            // The points string is expected back exactly as sent.
            assertEquals(0, post("/api/updateCoordinate", "coordinateType", type[0], "typeId", id, "objectShapePoints", "1,2;3,4").getInt("code"));
            assertEquals("1,2;3,4", jdbc().queryForObject("select object_shape_points from " + type[1] + " where object_id = ?", String.class, id));
        }
        // A blank typeId fails with 1.
        assertEquals(1, post("/api/updateCoordinate", "coordinateType", "committee", "typeId", "", "objectShapePoints", "1,2").getInt("code"));
        // A fresh id matches no row, and updating nothing is expected to answer 1 as well.
        assertEquals(1, post("/api/updateCoordinate", "coordinateType", "committee", "typeId", code(), "objectShapePoints", "1,2").getInt("code"));
    }

    @Test
    public void getDistrictList() throws Exception {
        // An empty table must answer 1. This also removes district rows that other tests inserted.
        jdbc().update("delete from district");
        assertEquals(1, post("/api/getDistrictList").getInt("code"));
        jdbc().update("insert into district(object_id, object_name) values ('d1', '双流'), ('d2', '温江')");
        JSONObject answer = post("/api/getDistrictList");
        assertEquals(0, answer.getInt("code"));
        assertEquals(2, answer.getJSONArray("data").size());
    }

    @Test
    public void getDistrictListByDistrictCodeGivesItsCommittees() throws Exception {
        String district = code();
        // Two committees carry this district_code and one carries 'other', so only two may come
        // back.
        jdbc().update("insert into committee(object_id, district_code) values (?, ?), (?, ?), (?, 'other')", code(), district, code(), district, code());
        JSONObject answer = post("/api/getDistrictListByDistrictCode", "districtCode", district);
        assertEquals(0, answer.getInt("code"));
        assertEquals(java.util.Arrays.asList(district, district), column(answer, "districtCode"));
        // A blank key answers 2, not the 1 used by the insert endpoints.
        assertEquals(2, post("/api/getDistrictListByDistrictCode", "districtCode", "").getInt("code"));
    }

    @Test
    public void getCommunityListByCommitteeCodeMatchesStreetCode() throws Exception {
        String committee = code();
        // The committeeCode parameter is matched against community.street_code, and each row
        // reports it as streetCode.
        jdbc().update("insert into community(object_id, street_code) values (?, ?), (?, ?), (?, 'other')", code(), committee, code(), committee, code());
        JSONObject answer = post("/api/getCommunityListByCommitteeCode", "committeeCode", committee);
        assertEquals(java.util.Arrays.asList(committee, committee), column(answer, "streetCode"));
        assertEquals(2, post("/api/getCommunityListByCommitteeCode", "committeeCode", "").getInt("code"));
    }

    /** Rows named 3, 1, 2 in the order of their objectCreateDate 1, 2, 3: the page from 1 of 2 rows is 1, 2. */
    private void assertPageOrderedByCreateDate(String uri, String table) throws Exception {
        // Emptying the table leaves exactly the three rows below, so the page is fixed.
        jdbc().update("delete from " + table);
        // Ordered by create date ascending, the names are 0, 1, 3. queryStart 1 with queryLimit 2
        // skips one row and gives 1, 3, so queryStart is a zero-based offset. Insertion order
        // would give 3, 0 instead.
        jdbc().update("insert into " + table + "(object_id, object_name, object_create_date) values "
                + "('a', '1', '2020-01-02'), ('b', '3', '2020-01-03'), ('c', '0', '2020-01-01')");
        JSONObject answer = post(uri, "queryStart", "1", "queryLimit", "2");
        assertEquals(java.util.Arrays.asList("1", "3"), column(answer, "objectName"));
    }

    @Test
    public void getAjaxCommitteeList() throws Exception {
        assertPageOrderedByCreateDate("/api/getAjaxCommitteeList", "committee");
    }

    @Test
    public void getAjaxCommunityList() throws Exception {
        assertPageOrderedByCreateDate("/api/getAjaxCommunityList", "community");
    }

    @Test
    public void getAjaxBasicgridList() throws Exception {
        assertPageOrderedByCreateDate("/api/getAjaxBasicgridList", "basic_grid");
    }

    @Test
    public void categoriesAndTheirSubdivisions() throws Exception {
        jdbc().update("delete from broad_categories");
        jdbc().update("delete from subdivision");
        jdbc().update("insert into broad_categories(ID, VERSION, code, name) values ('b1', 0, '01', '市政'), ('b2', 0, '02', '园林')");
        jdbc().update("insert into subdivision(id, code, name, categorie_code) values ('s1', '0101', '井盖', '01'), ('s2', '0102', '路灯', '01'), ('s3', '0201', '树木', '02')");
        JSONObject categories = post("/api/getBroadCategories");
        // Categories are expected in code order, 01 before 02.
        assertEquals(java.util.Arrays.asList("01", "02"), column(categories, "code"));
        // data is an object keyed by category code, each key holding its subdivisions: 01 has 井盖
        // and 路灯, 02 has only 树木.
        JSONObject subdivisions = post("/api/getSubdivision").getJSONObject("data");
        assertEquals(2, subdivisions.getJSONArray("01").size());
        assertEquals("树木", subdivisions.getJSONArray("02").getJSONObject(0).getString("name"));
    }

    @Test
    public void uploadFileSavesEachFile() throws Exception {
        String a = code() + ".txt", b = code() + ".txt";
        // A request with no fields and two file parts, file0 and file1.
        JSONObject answer = json(multipart("/api/uploadFile", new String[] {a, b}));
        // The test expects code 1 with msg "测试" even though both files are saved.
        assertEquals(1, answer.getInt("code"));
        assertEquals("测试", answer.getString("msg"));
        for (String name : new String[] {a, b}) {
            // Each file is stored under its original name in this folder.
            File saved = new File("C:\\wechatDownloads", name);
            assertEquals("content of " + name, new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
            saved.delete();
        }
    }
}
