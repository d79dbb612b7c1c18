// Stand-in for the commercial report engine's class of this name: only the members the report module calls.
package com.runqian.report4.remote;

import java.io.Serializable;

/** A data source as the remote designer is told of it at login. */
public class DataSourceDefine implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private boolean caseSentence;
    private String clientCharset;
    private String dbCharset;
    private int dbType;
    private String driver;
    private byte dsType;
    private boolean needTranContent;
    private boolean needTranSentence;
    private String password;
    private String url;
    private String user;
    private boolean useSchema;

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCaseSentence() {
        return caseSentence;
    }

    public void setCaseSentence(boolean caseSentence) {
        this.caseSentence = caseSentence;
    }

    public String getClientCharset() {
        return clientCharset;
    }

    public void setClientCharset(String clientCharset) {
        this.clientCharset = clientCharset;
    }

    public String getDBCharset() {
        return dbCharset;
    }

    public void setDBCharset(String dbCharset) {
        this.dbCharset = dbCharset;
    }

    public int getDBType() {
        return dbType;
    }

    public void setDBType(int dbType) {
        this.dbType = dbType;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public byte getDSType() {
        return dsType;
    }

    public void setDSType(byte dsType) {
        this.dsType = dsType;
    }

    public boolean getNeedTranContent() {
        return needTranContent;
    }

    public void setNeedTranContent(boolean needTranContent) {
        this.needTranContent = needTranContent;
    }

    public boolean getNeedTranSentence() {
        return needTranSentence;
    }

    public void setNeedTranSentence(boolean needTranSentence) {
        this.needTranSentence = needTranSentence;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public boolean isUseSchema() {
        return useSchema;
    }

    public void setUseSchema(boolean useSchema) {
        this.useSchema = useSchema;
    }
}
