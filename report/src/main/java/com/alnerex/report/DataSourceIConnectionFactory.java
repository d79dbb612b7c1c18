/*
 * Lets the report engine obtain its database connections from a DataSource, asking the wrapped
 * source for a connection on each call.
 */
package com.alnerex.report;

import com.runqian.report4.usermodel.IConnectionFactory;

import java.sql.Connection;

import javax.sql.DataSource;

public class DataSourceIConnectionFactory implements IConnectionFactory {
    private DataSource dataSource;

    public DataSourceIConnectionFactory(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public Connection getConnection() throws Exception {
        return dataSource.getConnection();
    }
}
