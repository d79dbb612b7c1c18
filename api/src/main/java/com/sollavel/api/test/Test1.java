/*
 * Integration tests that run inside the real Spring context from BaseTestCase, with DAOs and
 * services injected into fields. Most tests either fetch records and print them, or build an
 * entity with a fresh UUID and fixed literal fields and pass it to an add method. Because the base
 * class commits transactions, every insert or update made here stays in the database after the
 * run. Several tests expect rows to exist already for hard-coded codes, and reportCaseInfo leaves
 * the application to post to an HTTP endpoint.
 */
package com.sollavel.api.test;

import com.sollavel.api.constant.CategorieCacheManager;
import com.sollavel.api.dao.BroadCategoriesDao;
import com.sollavel.api.dao.CommitteeDao;
import com.sollavel.api.dao.SubdivisionDao;
import com.sollavel.api.model.BasicGrid;
import com.sollavel.api.model.BroadCategories;
import com.sollavel.api.model.Committee;
import com.sollavel.api.model.Community;
import com.sollavel.api.model.Components;
import com.sollavel.api.model.District;
import com.sollavel.api.model.Pager;
import com.sollavel.api.model.Result;
import com.sollavel.api.service.BasicGridService;
import com.sollavel.api.service.CommitteeService;
import com.sollavel.api.service.CommunityService;
import com.sollavel.api.service.ComponentsService;
import com.sollavel.api.service.DistrictService;
import com.sollavel.api.util.HttpRequestUtils;
import com.sollavel.api.util.UUIDGenerator;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class Test1 extends BaseTestCase {
	@Autowired
	private BroadCategoriesDao broadCategoriesDao;
	
	@Autowired
	private SubdivisionDao subdivisionDao;
	
	@Autowired
	private BasicGridService basicGridService;
	
	@Autowired
	private CommitteeService committeeService;
	
	@Autowired
	private CommitteeDao committeeDao;
	
	@Autowired
	private CommunityService communityService;
	
	@Autowired
	private ComponentsService componentsService;
	
	@Autowired
	private DistrictService districtService;
	
	
    @Test
    public void contextLoads(){
    }
    
    @Test
    public void getCommunityById(){
    	// Fetches one community by a fixed code; json-lib builds the JSON from the bean's getters
    	// before it is printed.
    	String typeId = "510132010001";
    	Community community = communityService.getCommunityById(typeId);
    	JSONObject json = JSONObject.fromObject(community);
    	System.out.println(json.toString());
    }
    
    
    
    /**
     * Loads a committee by a fixed code, overwrites its shape string and saves it, so with
     * rollback off the new points persist.
     */
    @Test
    public void updateCommitteeShapePoints(){
    	String typeId = "010010";
    	Committee committee = committeeService.getCommitteeById(typeId);
    	// Shape points are "x,y" pairs joined by semicolons, the same form the insert tests below
    	// use.
    	committee.setObjectShapePoints("213.323213,30.321321;213.323213,30.321321");
    	committeeService.updateCommittee(committee);
    }
    
    @Test
    public void getCommitteeListByDistrictCode(){
    	String districtCode = "510132";
    	List<Committee> committeeList = committeeDao.getCommitteeListByDistrictCode(districtCode);
    	// get(0) throws when no committee matches the district code, so this test needs at least
    	// one such row.
    	System.out.println(committeeList.get(0).getObjectName());
    }
    
    @Test
    public void getAjaxCommitteeList(){
    	// The arguments 0, 10 and a property name go to the DAO as given; the raw Iterator below
    	// means each element is cast back to Committee before its name is printed.
    	List<Committee> ciList  = committeeDao.getAjaxCommitteeList(0, 10, "objectCreateDate");
    	Iterator it=ciList.iterator();
    	while(it.hasNext()){
    		Committee ci =(Committee) it.next();
    		System.out.println(ci.getObjectName());
    	}
    }
    
    /**
     * basicGrid测试
     */
    @Test
    public void basicGrid(){
    	BasicGrid bg = new BasicGrid();
    	// Each insert test takes objectId from UUIDGenerator, so repeated runs create rows with
    	// distinct ids while the other fields stay the same literals.
    	bg.setObjectId(UUIDGenerator.getUUID());	
    	bg.setCommunityCode("001");
    	bg.setCommunityName("communityName");
    	bg.setObjectCode("code001");
    	bg.setObjectCreater("objectCreater");
    	bg.setObjectCreateDate(new Date());
    	bg.setObjectName("objectName");
    	bg.setObjectShapePoints("31.23213,123.3213;21.32132,321.3213");
    	basicGridService.addBasicGrid(bg);
    }
    

 
    
    @Test
    public void getBroadCategories(){
    	Result<List<BroadCategories>> result = new Result<List<BroadCategories>>();
    	List<BroadCategories> bcList = CategorieCacheManager.getBroadCategories();
    	// The cache's list decides the branch: entries give code 0 with the list, an empty list
    	// gives code 1 with null data, and a null list would throw at size().
    	if(result!=null && bcList.size()>0){
    		result.setCode(0);
    		result.setData(bcList);
    		result.setMsg("获取数据成功");
    	}else{
    		result.setCode(1);
    		result.setData(null);
    		result.setMsg("获取数据失败");
    	}
    	// The printed JSON is built from bcList itself, so the output is the same whichever branch
    	// ran.
    	JSONArray json = JSONArray.fromObject(bcList);
    	System.out.println(json);
    	
    }
    

    
    /**
     * 是否入库测试
     */
    @Test
    public void committeeServiceTest(){
    	Committee co = new Committee();
    	co.setObjectId(UUIDGenerator.getUUID());
    	co.setObjectCode("code001");
    	co.setObjectCreater("objectCreater");
    	co.setObjectCreateDate(new Date());
    	co.setObjectName("objectName");
    	co.setObjectShapePoints("31.23213,123.3213;21.32132,321.3213");
    	co.setDistrictCode("districtCode");
    	// addCommittee receives the committee with a fresh id and a literal district code; the row
    	// remains after the test.
    	committeeService.addCommittee(co);
    	
    }
    
    /**
     * 
     * 小区请求测试
     */
    @Test
    public void communityServiceTest(){
    	Community community = new Community();
    	community.setObjectCode("001");
    	community.setObjectCreateDate(new Date());
    	community.setObjectCreater("objectCreater");
    	community.setObjectId(UUIDGenerator.getUUID());
    	community.setObjectName("objectName");
    	community.setObjectShapePoints("31.23213,123.3213;21.32132,321.3213");
    	community.setStreetCode("streetCode");
    	community.setStreetName("streetName");
    	communityService.addCommunity(community);
    }
    
    /**
     * 行政区域测试
     */
    @Test
    public void districtServiceTest(){
    	District district = new District();
    	district.setObjectCode("001");
    	district.setObjectCreateDate(new Date());
    	district.setObjectCreater("objectCreater");
    	district.setObjectId(UUIDGenerator.getUUID());
    	district.setObjectName("objectName");
    	district.setObjectShapePoints("31.23213,123.3213;21.32132,321.3213");
    	districtService.addDistrict(district);
    	
    }
    
    /**
     * 部件测试
     */
    @Test
    public void componentsServiceTest(){
    	// Sets the three department code and name pairs, numbered 1 to 3, along with the common
    	// object fields before the add call.
    	Components components = new Components();
    	components.setObjectAddress("objectAddress");
    	components.setObjectClassify("分类");
    	components.setObjectCode("001");
    	components.setObjectCreateDate(new Date());
    	components.setObjectCreater("objectCreater");
    	components.setObjectDeptCode1("objectDeptCode1");
    	components.setObjectDeptCode2("objectDeptCode2");
    	components.setObjectDeptCode3("objectDeptCode3");
    	components.setObjectDeptName1("objectDeptName1");
    	components.setObjectDeptName2("objectDeptName2");
    	components.setObjectDeptName3("objectDeptName3");
    	components.setObjectId(UUIDGenerator.getUUID());
    	components.setObjectName("objectName");
    	components.setObjectPhoto("objectName");
    	components.setObjectShapePoints("31.23213,123.3213;21.32132,321.3213");
    	componentsService.addComponents(components);
    }
    
    @Test
    public void findAllComponents(){
    	// findAllComponents takes no paging arguments; only the Pager's data list from getDatas is
    	// printed.
    	Pager<Components> components = componentsService.findAllComponents();
    	System.out.println(components.getDatas());
    }
    
    
    @Test
    public void reportCaseInfo(){
    	// Builds the request body field by field; obj.toString() becomes the POST payload.
    	JSONObject obj = new JSONObject();
    	obj.put("id", UUIDGenerator.getUUID());
    	obj.put("informerPhone", "13900000000");
    	obj.put("informor", "测试用户");
    	obj.put("problemDesc", "这是一条测试数据");
    	obj.put("address", "成都市武侯区西顿");
    	String requestUrl = "http://report.example/83721/api/reportCaseInfo";
    	// Sends the body by POST to an external URL and prints the JSON that HttpRequestUtils
    	// returns, so this test needs network access to that host.
    	JSONObject jsonObject = HttpRequestUtils.httpRequest(requestUrl, "POST", obj.toString());
    	System.out.println(jsonObject);
    }
}
