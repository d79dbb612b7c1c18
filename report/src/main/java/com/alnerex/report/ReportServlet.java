/*
 * Starts the report engine servlet from the report configuration folder: it loads the egov
 * configuration, stores the path of config.xml in a context attribute, registers the servlet under
 * /reportServlet and calls loadConfig. It then roots report files in the files folder and creates
 * the Spring context last.
 */
package com.alnerex.report;

import com.alnerex.config.EgovConfigLoader;
import com.alnerex.spring.Container;
import com.runqian.report4.usermodel.Context;
import com.runqian.report4.view.ServletMappings;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;

public class ReportServlet extends com.runqian.report4.view.ReportServlet {
    private static final long serialVersionUID = -5515527220055064790L;

    public void init() throws ServletException {
        EgovConfigLoader.load(new String[0]);
        ServletContext sc = getServletContext();
        sc.setAttribute("___reportConfigFile", CfgPath.getFile("config.xml"));
        ServletMappings.mappings.put("com.runqian.report4.view.ReportServlet", "/reportServlet");
        loadConfig(sc, false);
        Context.setMainDir(CfgPath.getFile("files"));
        Container.createApplicationContext(sc);
    }
}
