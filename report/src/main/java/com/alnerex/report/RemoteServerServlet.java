/*
 * Runs the remote report designer server. At startup, init loads user accounts from
 * users.properties and data-source definitions from datasource.xml, merges them with Spring
 * BasicDataSource beans, and stores them in the RemoteManager singleton. Afterwards, service
 * answers each HTTP request by deserializing one Request object, dispatching it to that manager
 * and serializing the result back. Data sources are set up in a fixed order: XML entries first,
 * then Spring beans, which may copy options from the XML entry named _default; that entry is
 * removed before the map is stored. File names sent for open and save requests are resolved under
 * the remote or files folder and refused if they leave it.
 */
package com.alnerex.report;

import com.runqian.base4.util.ArgumentTokenizer;
import com.runqian.base4.util.DBTypes;
import com.runqian.base4.util.Logger;
import com.runqian.base4.util.MD5;
import com.runqian.base4.util.SegmentSet;
import com.runqian.report4.remote.Const;
import com.runqian.report4.remote.DataSourceDefine;
import com.runqian.report4.remote.LoginRequest;
import com.runqian.report4.remote.LogoutRequest;
import com.runqian.report4.remote.OpenRequest;
import com.runqian.report4.remote.Request;
import com.runqian.report4.remote.SaveRequest;
import com.runqian.report4.remote.example.RemoteManager;
import com.runqian.report4.remote.example.UserInfo;
import com.runqian.report4.remote.example.UserManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.dbcp.BasicDataSource;
import org.apache.commons.io.IOUtils;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class RemoteServerServlet extends HttpServlet {
    private static final long serialVersionUID = -2857228140485120665L;

    /**
     * Returns the empty string rather than null for a missing attribute, so callers can test the
     * length or compare with "1" directly.
     */
    private String getNodeAttr(Node node, String attrName) {
        NamedNodeMap map = node.getAttributes();
        Node attr = map.getNamedItem(attrName);
        if (attr == null) {
            return "";
        }
        return attr.getNodeValue();
    }

    /**
     * Any exception stops setup where it happens and is only printed, so a failure in the users
     * file also leaves rm.dataSources unset while the servlet still starts.
     */
    public void init() throws ServletException {
        RemoteManager rm = RemoteManager.getInstance();
        UserManager um = rm.getUserManager();
        try {
            // 初始化用户信息
            Properties users = new Properties();
            InputStream is = null;
            try {
                is = new FileInputStream(getConfigFile("users.properties"));// 从配置文件读取用户
                // Reads the file as GBK text so non-ASCII values decode; the finally block closes
                // the stream even when loading fails.
                users.load(new InputStreamReader(is, "gbk"));
            } finally {
                IOUtils.closeQuietly(is);
            }

            Enumeration propNames = users.propertyNames();// 获得所有用户的key
            while (propNames.hasMoreElements()) {
                String userId = (String) propNames.nextElement();// 提取一个用户
                UserInfo info = new UserInfo();
                String tmp = users.getProperty(userId);// 以逗号分割字符串，按顺序取得各对象
                // Fields are read in a fixed order: name, plain password, binary privilege, row
                // limit, session variables, semantic privileges.
                ArgumentTokenizer tokenizer = new ArgumentTokenizer(tmp, ',');

                // 用户名
                info.userName = tokenizer.nextToken();

                // 密码
                info.password = new MD5().getMD5ofStr(tokenizer.nextToken());

                // 报表权限
                info.privilege = Integer.parseInt(tokenizer.nextToken(), 2);

                // 报表允许的结果集行数
                info.alarmRowNum = Integer.parseInt(tokenizer.nextToken());

                // 会话变量
                Logger.info("系统初始化，开始读取会话变量");
                tmp = tokenizer.nextToken();
                // A blank or absent field leaves sessionVariables unset; otherwise its
                // ';'-separated segments become a map.
                if (tmp != null && tmp.trim().length() > 0) {
                    Logger.info("tmp=" + tmp);
                    SegmentSet set = new SegmentSet(tmp, ';');
                    info.sessionVariables = set.toMap();
                }

                // 语义对象权限
                Logger.info("系统初始化，开始读取语义权限");
                tmp = tokenizer.nextToken();
                if (tmp != null && tmp.trim().length() > 0) {
                    SegmentSet set = new SegmentSet(tmp, ';');
                    info.semanticsPrivilege = set.toMap();
                }

                um.addUser(userId, info);
            }

            rm.setSemanticsFile("semantics.xml");// 定义默认的语义文件
            // 初始化数据源定义
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            // 不解析外部实体
            docBuilder.setEntityResolver(new EntityResolver() {
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            // 从配置文件读取数据源定义
            HashMap<String, DataSourceDefine> dsMap = new HashMap<String, DataSourceDefine>();

            InputStream iis = null;
            try {
                iis = new FileInputStream(getConfigFile("datasource.xml"));
                Document doc = docBuilder.parse(iis);
                putCfgDataSource(doc.getDocumentElement().getChildNodes(), dsMap);
            } finally {
                IOUtils.closeQuietly(iis);
            }
            // Must run after the XML pass, because Spring beans look up both their own ds entry
            // and _default in this map.
            putSpringDataSource(dsMap);

            // _default serves only as a template for beans without their own entry and is dropped
            // before the map is handed to the manager.
            dsMap.remove("_default");
            rm.dataSources = dsMap;
            Logger.info("远程设计服务器已启动......");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one definition per direct child element named ds; a later ds with the same name
     * replaces an earlier one, and a missing name attribute stores the entry under the empty
     * string.
     */
    private void putCfgDataSource(NodeList list, HashMap<String, DataSourceDefine> map) {
        for (int i = 0; i < list.getLength(); i++) {
            Node node = list.item(i);
            if (node.getNodeName().equals("ds")) {
                DataSourceDefine dsd = new DataSourceDefine();
                String name = getNodeAttr(node, "name");
                dsd.setName(name);
                String caseSense = getNodeAttr(node, "CaseSensitive");
                // Boolean options are true only for the exact value "1"; any other value or a
                // missing attribute gives false.
                dsd.setCaseSentence("1".equals(caseSense));

                String ideCharset = getNodeAttr(node, "ideCharset");
                // Empty charsets are skipped, so the definition keeps its own default.
                if (ideCharset.length() > 0) {
                    dsd.setClientCharset(ideCharset);
                }

                String dbCharset = getNodeAttr(node, "dbCharset");
                if (dbCharset.length() > 0) {
                    dsd.setDBCharset(dbCharset);
                }

                String dbtype = getNodeAttr(node, "dbType");
                dsd.setDBType(DBTypes.getDBType(dbtype));
                String driver = getNodeAttr(node, "driverClass");
                dsd.setDriver(driver);
                dsd.setDSType((byte) 0);
                String transCharset = getNodeAttr(node, "transCharset");
                dsd.setNeedTranContent("1".equals(transCharset));
                String transSQLCharset = getNodeAttr(node, "transSQLCharset");
                dsd.setNeedTranSentence("1".equals(transSQLCharset));
                String pwd = getNodeAttr(node, "password");
                dsd.setPassword(pwd);
                dsd.setUrl(getNodeAttr(node, "url"));
                dsd.setUser(getNodeAttr(node, "user"));
                String useSchema = getNodeAttr(node, "useSchema");
                dsd.setUseSchema("1".equals(useSchema));
                map.put(name, dsd);
            }
        }
    }

    /**
     * Matches each BasicDataSource bean name against the XML entries. A match keeps its XML
     * options and charsets but takes driver, URL, user, password and database type from the bean.
     * A bean without a match gets a new definition copying options from _default, which must then
     * be in the map.
     */
    private void putSpringDataSource(HashMap<String, DataSourceDefine> map) {
        WebApplicationContext wac = WebApplicationContextUtils.getWebApplicationContext(getServletContext());
        for (Map.Entry<String, BasicDataSource> entry : wac.getBeansOfType(BasicDataSource.class).entrySet()) {
            String name = entry.getKey();
            DataSourceDefine dsd = map.get(name);
            if(dsd==null){
                dsd = new DataSourceDefine();
                dsd.setName(entry.getKey());
                DataSourceDefine df = map.get("_default");
                dsd.setCaseSentence(df.isCaseSentence());
                dsd.setNeedTranContent(df.getNeedTranContent());
                dsd.setNeedTranSentence(df.getNeedTranSentence());
                dsd.setUseSchema(df.isUseSchema());
                dsd.setClientCharset(df.getClientCharset());
                dsd.setDBCharset(df.getDBCharset());
                dsd.setDSType(df.getDSType());
                map.put(name, dsd);
            }
            BasicDataSource bds = entry.getValue();
            // The type comes from the lowercased driver class name: com.mysql.jdbc.Driver contains
            // mysql and gives 10.
            dsd.setDBType(getDBType(bds.getDriverClassName().toLowerCase()));
            dsd.setDriver(bds.getDriverClassName());
            dsd.setUrl(bds.getUrl());
            dsd.setUser(bds.getUsername());
            dsd.setPassword(bds.getPassword());
        }
    }

    /**
     * Each name's array index is the value getDBType returns for it, so reordering entries changes
     * the stored types.
     */
    private static final String[] DB_NAMES = new String[]{"unknown", "oracle", "sqlsvr", "sybase", "sqlany", "infmix", "foxpro", "access", "foxbas", "db2", "mysql", "kingbase", "derby"};

    /**
     * Returns the index of the first listed name contained in the class name, or 0 when none
     * matches; oracle.jdbc.OracleDriver gives 1.
     */
    private int getDBType(String className) {
        for (int i = 0; i < DB_NAMES.length; i++) {
            if (className.contains(DB_NAMES[i])) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Each call reads one object from the request body and writes back either the result or the
     * exception text, then closes both streams.
     */
    public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = request.getInputStream();
            // Only Request subtypes, byte arrays and strings can be resolved; any other class in
            // the stream raises InvalidClassException, which the catch below sends back as text.
            ObjectInputStream ois = new ObjectInputStream(is) {
                // 只读入远程请求及其字段的类型
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    Class<?> c = super.resolveClass(desc);
                    if (!Request.class.isAssignableFrom(c) && c != byte[].class && c != String.class) {
                        throw new InvalidClassException(desc.getName(), "不是远程请求");
                    }
                    return c;
                }
            };
            Request req = (Request) ois.readObject();// 读取客户端的请求参数
            RemoteManager rm = RemoteManager.getInstance();// 获得远程管理类
            Object result = null;
            // Request types not matched below leave result null, and null is sent back.
            if (req instanceof LoginRequest) {// 登录请求
                result = rm.doLogin((LoginRequest) req);
            } else if (req instanceof LogoutRequest) {// 登出请求
                result = rm.doLogout((LogoutRequest) req);
            } else if (req instanceof OpenRequest) {// 打开报表/语义文件请求
                OpenRequest openReq = (OpenRequest) req;
                // Semantics files resolve under the remote folder and all others under files;
                // getFileIn throws for a name that escapes its folder, and that message becomes
                // the reply.
                openReq.fileName = openReq.fileType == Const.FILE_SEMANTICS ? getConfigFile(openReq.fileName) : getRaqFile(openReq.fileName);
                result = rm.doOpen(openReq);
            } else if (req instanceof SaveRequest) {// 保存报表/语义文件请求
                SaveRequest saveReq = (SaveRequest) req;
                saveReq.fileName = saveReq.fileType == Const.FILE_SEMANTICS ? getConfigFile(saveReq.fileName) : getRaqFile(saveReq.fileName);
                result = rm.doSave(saveReq);
            }
            os = response.getOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(os);
            oos.writeObject(result);// 把返回对象传给客户端
        } catch (Exception e) {
            e.printStackTrace();
            // Sends the exception text as the reply; the finally block still closes both streams.
            os = response.getOutputStream();
            new ObjectOutputStream(os).writeObject(e.toString());
            return;
        } finally {
            if (is != null)
                is.close();
            if (os != null)
                os.close();
        }
    }

    private String getConfigFile(String name) throws IOException {
        return getFileIn("remote", name);
    }

    private String getRaqFile(String name) throws IOException {
        return getFileIn("files", name);
    }

    /**
     * Accepts a name only if its canonical path lies inside the folder's canonical path. The
     * trailing separator keeps a sibling such as filesX, or the folder itself, from passing, and
     * ../users.properties under files is refused.
     */
    private String getFileIn(String folder, String name) throws IOException {
        String file = CfgPath.getFile(folder, name);
        if (!new File(file).getCanonicalPath().startsWith(new File(CfgPath.getFile(folder)).getCanonicalPath() + File.separator)) {
            throw new IOException("文件不在目录" + folder + "内: " + name);
        }
        return file;
    }

}
