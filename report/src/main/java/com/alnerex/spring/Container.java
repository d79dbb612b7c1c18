/*
 * Builds the root Spring context from applicationContext.xml, stores it under Spring's root
 * attribute where WebApplicationContextUtils finds it, and registers every DataSource bean with
 * the report engine.
 */
package com.alnerex.spring;

import com.alnerex.report.DataSourceIConnectionFactory;
import com.runqian.report4.usermodel.Context;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.sql.DataSource;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * Creates the application's root Spring context and hands its data sources to the report engine.
 */
public class Container {
    public static final String CONFIG_LOCATION = "classpath:applicationContext.xml";

    public static void createApplicationContext(ServletContext sc) {
        XmlWebApplicationContext ctx = new XmlWebApplicationContext();
        ctx.setServletContext(sc);
        ctx.setConfigLocation(CONFIG_LOCATION);
        // Must follow the two setters. Loads every bean and throws if the configuration fails.
        ctx.refresh();
        sc.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, ctx);
        for (Map.Entry<String, DataSource> entry : ctx.getBeansOfType(DataSource.class).entrySet()) {
            // The report engine learns each data source under its Spring bean name.
            Context.setConnectionFactory(entry.getKey(), new DataSourceIConnectionFactory(entry.getValue()));
        }
    }
}
