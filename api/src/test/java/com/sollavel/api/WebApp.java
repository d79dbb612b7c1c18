/*
 * Builds an in-process copy of the web application for tests: a static initializer reads
 * WEB-INF/web.xml, creates its listeners and servlets, and maps each url-pattern to a servlet.
 * request and multipart build mock requests, call runs one through the servlet mapped to its exact
 * URI, and json and post parse the body as JSON. jdbc reaches the database through the dataSource
 * bean of the root context stored in CONTEXT. Container.createApplicationContext is one place that
 * stores it there.
 */
package com.sollavel.api;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.EventListener;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.sql.DataSource;
import javax.xml.parsers.DocumentBuilderFactory;

import net.sf.json.JSONObject;

import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The program started once for all tests as web.xml joins it: its listeners, and its servlets
 * initialised in load-on-startup order; requests go to the servlet that web.xml maps them to.
 */
public final class WebApp {
    /**
     * Paths are relative to the working directory, so tests must run from the api module folder.
     */
    public static final MockServletContext CONTEXT = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
    public static final List<EventListener> LISTENERS = new ArrayList<EventListener>();
    /**
     * Keyed by the exact url-pattern text. call looks up the request URI as is, so wildcard
     * patterns never match and such requests go to "/".
     */
    private static final Map<String, HttpServlet> SERVLETS_BY_PATTERN = new LinkedHashMap<String, HttpServlet>();

    static {
        try {
            Document webXml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("src/main/webapp/WEB-INF/web.xml"));
            for (Element listener : elements(webXml, "listener")) {
                LISTENERS.add((EventListener) Class.forName(text(listener, "listener-class")).newInstance());
            }
            List<Element> servlets = elements(webXml, "servlet");
            // Servlets are initialised in ascending load-on-startup order, and the stable sort
            // keeps web.xml order for ties. A servlet without that element makes text throw a
            // NullPointerException; a non-numeric value throws NumberFormatException.
            servlets.sort(Comparator.comparingInt(s -> Integer.parseInt(text(s, "load-on-startup"))));
            Map<String, HttpServlet> byName = new LinkedHashMap<String, HttpServlet>();
            for (Element s : servlets) {
                // Needs a public no-argument constructor.
                HttpServlet servlet = (HttpServlet) Class.forName(text(s, "servlet-class")).newInstance();
                servlet.init(new MockServletConfig(CONTEXT, text(s, "servlet-name")));
                byName.put(text(s, "servlet-name"), servlet);
            }
            for (Element mapping : elements(webXml, "servlet-mapping")) {
                // A mapping that names an unknown servlet stores null, which call treats as
                // unmapped. A repeated pattern keeps the later servlet.
                SERVLETS_BY_PATTERN.put(text(mapping, "url-pattern"), byName.get(text(mapping, "servlet-name")));
            }
        } catch (Exception e) {
            // Any failure here fails class loading, so every later use of WebApp throws
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    private static List<Element> elements(Document doc, String tag) {
        // Matches the tag at any depth, in document order.
        NodeList nodes = doc.getElementsByTagName(tag);
        List<Element> list = new ArrayList<Element>();
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add((Element) nodes.item(i));
        }
        return list;
    }

    private static String text(Element parent, String tag) {
        // Uses the first descendant with the tag, trimmed, and throws a NullPointerException when
        // there is none.
        return parent.getElementsByTagName(tag).item(0).getTextContent().trim();
    }

    public static WebApplicationContext rootContext() {
        // Returns null while no root context is stored, and jdbc then throws a
        // NullPointerException.
        return WebApplicationContextUtils.getWebApplicationContext(CONTEXT);
    }

    public static JdbcTemplate jdbc() {
        return new JdbcTemplate(rootContext().getBean("dataSource", DataSource.class));
    }

    public static MockHttpServletRequest request(String method, String uri, String... params) {
        MockHttpServletRequest req = new MockHttpServletRequest(CONTEXT, method, uri);
        // params come in name/value pairs: an odd count throws on the last name, and a repeated
        // name adds a second value.
        for (int i = 0; i < params.length; i += 2) {
            req.addParameter(params[i], params[i + 1]);
        }
        return req;
    }

    /** A multipart/form-data POST with the fields and one file part per name in fileNames. */
    public static MockHttpServletRequest multipart(String uri, String[] fileNames, String... fields) {
        // The boundary is "B", so no value may contain "--B". Fields come first, then file parts
        // named file0, file1 and so on, each holding "content of " plus its file name.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append("--B\r\nContent-Disposition: form-data; name=\"").append(fields[i]).append("\"\r\n\r\n").append(fields[i + 1]).append("\r\n");
        }
        for (int i = 0; i < fileNames.length; i++) {
            body.append("--B\r\nContent-Disposition: form-data; name=\"file").append(i).append("\"; filename=\"").append(fileNames[i])
                    .append("\"\r\nContent-Type: application/octet-stream\r\n\r\ncontent of ").append(fileNames[i]).append("\r\n");
        }
        body.append("--B--\r\n");
        MockHttpServletRequest req = request("POST", uri);
        req.setContentType("multipart/form-data; boundary=B");
        // UTF-8 keeps Chinese field values and file names intact.
        req.setContent(body.toString().getBytes(StandardCharsets.UTF_8));
        return req;
    }

    public static MockHttpServletResponse call(MockHttpServletRequest req) throws Exception {
        // Exact match on the request URI; anything unmatched falls back to the servlet mapped to
        // "/".
        HttpServlet servlet = SERVLETS_BY_PATTERN.get(req.getRequestURI());
        MockHttpServletResponse resp = new MockHttpServletResponse();
        (servlet != null ? servlet : SERVLETS_BY_PATTERN.get("/")).service(req, resp);
        return resp;
    }

    public static JSONObject json(MockHttpServletRequest req) throws Exception {
        return JSONObject.fromObject(call(req).getContentAsString());
    }

    /**
     * Parameters are sent as request parameters, not in the body.
     */
    public static JSONObject post(String uri, String... params) throws Exception {
        return json(request("POST", uri, params));
    }
}
