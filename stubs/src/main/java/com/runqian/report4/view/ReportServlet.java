// Stand-in for the commercial report engine's servlet: it reads the engine's configuration and renders no report.
package com.runqian.report4.view;

import java.io.File;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ReportServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;

    /** The settings of the config file: each child element of its root, by name. */
    protected static final Properties config = new Properties();

    /**
     * Reads the config file that the servlet context attribute ___reportConfigFile names.
     */
    protected void loadConfig(ServletContext sc, boolean reload) throws ServletException {
        Object file = sc.getAttribute("___reportConfigFile");
        if (file == null) {
            throw new ServletException("___reportConfigFile is not set");
        }
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file.toString())).getDocumentElement();
            NodeList children = root.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node node = children.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    config.setProperty(node.getNodeName(), node.getTextContent().trim());
                }
            }
        } catch (Exception e) {
            throw new ServletException("Cannot read the report config file " + file, e);
        }
    }
}
