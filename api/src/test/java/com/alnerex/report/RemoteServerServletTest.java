/*
 * Tests the report engine wiring in WebApp: the configuration folder, the main directory, the
 * servlet mapping, the designer user and the Spring data source. Most tests speak the designer's
 * remote protocol, each request being one serialized object posted to /remoteServerServlet and
 * each answer one serialized object back, where a String means refusal. Login state for "designer"
 * is held by the server, so tests that open or save log in first, because JUnit gives no fixed
 * order.
 */
package com.alnerex.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alnerex.config.EgovConfigLoader;
import com.runqian.report4.remote.Const;
import com.runqian.report4.remote.DataSourceDefine;
import com.runqian.report4.remote.LoginRequest;
import com.runqian.report4.remote.LogoutRequest;
import com.runqian.report4.remote.OpenRequest;
import com.runqian.report4.remote.SaveRequest;
import com.runqian.report4.remote.example.RemoteManager;
import com.runqian.report4.usermodel.Context;
import com.runqian.report4.view.ServletMappings;
import com.sollavel.api.WebApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class RemoteServerServletTest {

    /** Posts the request serialized to the remote server servlet, as the designer does, and reads the answer. */
    private static Object send(Serializable req) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        new ObjectOutputStream(body).writeObject(req);
        MockHttpServletRequest post = WebApp.request("POST", "/remoteServerServlet");
        post.setContent(body.toByteArray());
        // The body is itself serialized: the result value on success, a String message on refusal
        // or error.
        byte[] answer = WebApp.call(post).getContentAsByteArray();
        return new ObjectInputStream(new ByteArrayInputStream(answer)).readObject();
    }

    private static Object login(String userId, String password) throws Exception {
        LoginRequest req = new LoginRequest();
        req.userId = userId;
        req.password = password;
        return send(req);
    }

    private static Object open(String userId, int fileType, String fileName) throws Exception {
        OpenRequest req = new OpenRequest();
        req.userId = userId;
        req.fileType = fileType;
        req.fileName = fileName;
        return send(req);
    }

    @Test
    public void startReadsTheConfigurationAndCreatesTheContext() throws Exception {
        // Startup has built the Spring root context, which is where the engine's data source comes
        // from.
        assertTrue(WebApp.rootContext().containsBean("dataSource"));
        // The engine's main directory is the files folder under the configuration path, and it
        // must exist.
        assertEquals(CfgPath.getFile("files"), Context.getMainDir());
        assertTrue(new File(Context.getMainDir()).isDirectory());
        assertEquals("/reportServlet", ServletMappings.mappings.get("com.runqian.report4.view.ReportServlet"));
        // The designer account comes from the remote user manager, with its display name as
        // configured.
        assertEquals("报表设计员", RemoteManager.getInstance().getUserManager().getUser("designer").userName);
    }

    @Test
    public void configLoaderTakesTheFolderFromTheArgsElseRefusesToStart() {
        // Saved so that finally puts it back; the other tests depend on this property to find the
        // configuration folder.
        String path = System.getProperty(EgovConfigLoader.CONF_PATH);
        try {
            System.clearProperty(EgovConfigLoader.CONF_PATH);
            // With the property cleared, the first argument must become the folder.
            EgovConfigLoader.load(new String[] {path});
            assertEquals(path, System.getProperty(EgovConfigLoader.CONF_PATH));
            System.clearProperty(EgovConfigLoader.CONF_PATH);
            try {
                // With neither property nor argument, load must throw an IllegalStateException
                // whose message names the property.
                EgovConfigLoader.load(new String[0]);
                throw new AssertionError("started without a configuration folder");
            } catch (IllegalStateException expected) {
                assertTrue(expected.getMessage().contains(EgovConfigLoader.CONF_PATH));
            }
        } finally {
            System.setProperty(EgovConfigLoader.CONF_PATH, path);
        }
    }

    @Test
    public void theEngineTakesConnectionsFromTheSpringDataSource() throws Exception {
        // The engine's connection factory named dataSource must give connections from Spring's
        // bean, which the database name confirms.
        Connection conn = Context.getConnectionFactory("dataSource").getConnection();
        try {
            ResultSet rs = conn.createStatement().executeQuery("select database()");
            rs.next();
            assertEquals("wxpc_test", rs.getString(1));
        } finally {
            conn.close();
        }
    }

    @Test
    public void loginGivesTheDataSourcesAndRefusesAWrongPassword() throws Exception {
        // A good login answers with the map of data source definitions, keyed by name.
        @SuppressWarnings("unchecked")
        Map<String, DataSourceDefine> dataSources = (Map<String, DataSourceDefine>) login("designer", "designer123");
        assertEquals(10, dataSources.get("wxpc").getDBType());
        assertEquals(10, dataSources.get("dataSource").getDBType());
        assertEquals("UTF-8", dataSources.get("dataSource").getClientCharset());
        // The _default entry is not sent to the designer.
        assertFalse(dataSources.containsKey("_default"));

        // A wrong password and an unknown user are both refused with a String.
        assertTrue(login("designer", "wrong") instanceof String);
        assertTrue(login("nobody", "designer123") instanceof String);
    }

    @Test
    public void savedReportOpensAgainAndAMissingFileIsSaid() throws Exception {
        login("designer", "designer123");
        // Where the save below must land: the files folder, under the same name.
        File file = new File(CfgPath.getFile("files", "test.raq"));
        try {
            SaveRequest save = new SaveRequest();
            save.userId = "designer";
            save.fileType = Const.FILE_REPORT;
            save.fileName = "test.raq";
            save.content = "报表".getBytes("UTF-8");
            // Save answers Boolean.TRUE and writes the bytes unchanged, which the file read back
            // confirms.
            assertEquals(Boolean.TRUE, send(save));
            assertArrayEquals(save.content, Files.readAllBytes(file.toPath()));
            assertArrayEquals(save.content, (byte[]) open("designer", Const.FILE_REPORT, "test.raq"));
        } finally {
            // Removes the file even when an assertion fails, so later runs start without it.
            file.delete();
        }
        // Semantics files come from the remote folder, not files, so the fileType chooses the
        // folder.
        byte[] semantics = Files.readAllBytes(new File(CfgPath.getFile("remote", "semantics.xml")).toPath());
        assertArrayEquals(semantics, (byte[]) open("designer", Const.FILE_SEMANTICS, "semantics.xml"));
        // A missing file is answered with a String that names it.
        assertTrue(((String) open("designer", Const.FILE_REPORT, "missing.raq")).contains("missing.raq"));
    }

    @Test
    public void fileNamesStayInsideTheirFolder() throws Exception {
        login("designer", "designer123");
        SaveRequest save = new SaveRequest();
        save.userId = "designer";
        save.fileType = Const.FILE_REPORT;
        // ".." would climb out of files into the configuration folder; the save must be refused
        // and write nothing there.
        save.fileName = "../outside.raq";
        save.content = new byte[] {1};
        File outside = new File(CfgPath.getFile("outside.raq"));
        try {
            assertTrue(send(save) instanceof String);
            assertFalse(outside.exists());
        } finally {
            outside.delete();
        }
        // Opening with ".." is refused as well, even though the target file exists.
        assertTrue(open("designer", Const.FILE_REPORT, "../remote/users.properties") instanceof String);
    }

    /** Records that it was read in. */
    static class NotARequest implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Static, so the test can see whether the server's own deserialized copy ran readObject.
         */
        static boolean readIn;

        private void readObject(ObjectInputStream in) throws Exception {
            in.defaultReadObject();
            readIn = true;
        }
    }

    @Test
    public void onlyRequestsAreReadIn() throws Exception {
        // The server must refuse the class before reading the object, so readObject never runs and
        // readIn stays false.
        assertTrue(send(new NotARequest()) instanceof String);
        assertFalse(NotARequest.readIn);
    }

    @Test
    public void logoutEndsTheLogin() throws Exception {
        login("designer", "designer123");
        LogoutRequest logout = new LogoutRequest();
        logout.userId = "designer";
        assertEquals(Boolean.TRUE, send(logout));
        // After logout the same user can no longer open files until they log in again.
        assertTrue(open("designer", Const.FILE_SEMANTICS, "semantics.xml") instanceof String);
    }
}
