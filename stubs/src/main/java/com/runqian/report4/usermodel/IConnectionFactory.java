// Stand-in for the commercial report engine's interface of this name: only the members the report module calls.
package com.runqian.report4.usermodel;

import java.sql.Connection;

/** Gives the engine a JDBC connection for one data source. */
public interface IConnectionFactory {
    Connection getConnection() throws Exception;
}
