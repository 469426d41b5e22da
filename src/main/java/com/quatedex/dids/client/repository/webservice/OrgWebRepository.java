/*
 * Fetches organisation, department, group, position, duty and user data from a remote SOAP
 * service. Each method creates a Call from the shared Service and sets the operation name and the
 * endpoint. It then sends its arguments, expects an XML string back and rebuilds objects from it
 * with the shared XStream. A null or empty reply, or any exception on the way, leaves the method's
 * default result in place: an empty ArrayList for lists, or a new empty Org or Position.
 */
package com.quatedex.dids.client.repository.webservice;

import com.quatedex.dids.client.utils.PropUtils;
import com.quatedex.dids.model.Org;
import com.quatedex.dids.model.Position;
import com.thoughtworks.xstream.XStream;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

public class OrgWebRepository {

	/**
	 * webservice地址基准URL，读取自配置项dids2.webServiceUrl
	 */
	public static final String BASE_WEBSERVICE_URL = PropUtils.getInstance()
			.getConfigItem("dids2.webServiceUrl");
	
	//机构、部门等信息webservice地址=基准地址＋资源地址   BASE_WEBSERVICE_URL + orgResourceWebservice
	public static final String ORG_RESOURCE_SERVICE = "orgResourceWebservice";

	/**
	 * 获取机构、部门等信息webservice地址URL
	 * 
	 * @see {@link #ORG_RESOURCE_SERVICE}
	 * @see {@link #BASE_WEBSERVICE_URL}
	 */
	public static final String ORG_RESOURCE_SERVICE_URL = BASE_WEBSERVICE_URL
			+ ORG_RESOURCE_SERVICE;

	// WebService接口命名
	public static final String GET_ORGLIST_REQUEST = "getOrgList";

	/**
	 * Each of these names is passed to setOperationName and has to match the operation that the
	 * remote service exposes.
	 */
	public static final String GET_DEPTLIST_REQUEST = "getDeptList";

	public static final String GET_GROUPLIST_REQUEST = "getGroupList";

	public static final String GET_POSITIONLIST_REQUEST = "getPositionList";

	public static final String GET_DUTYLIST_REQUEST = "getDutyList";

	public static final String GET_ORGINFO_REQUEST = "getOrgInfo";

	public static final String GET_POSITIONINFO_REQUEST = "getPositionInfo";

	public static final String GET_MANLIST_REQUEST = "getManList";

	/**
	 * XStream就是将Java对象（java object）序列化为XML，同时XML 也可以恢复到原来的Java对象
	 */
	private static XStream xstream = createXStream();

	/**
	 * An {@link Service} object is a factory for {@link Call} objects.
	 */
	private static Service service = new Service();

	/**
	 * Default security rejects unknown types; only classes in com.quatedex.dids.model and its
	 * subpackages may be rebuilt from a reply. Anything else throws, which each caller catches and
	 * turns into its default result.
	 */
	private static XStream createXStream() {
		// This instance is built once and shared by every method, so any type that a reply may
		// contain has to be permitted here.
		XStream xs = new XStream();
		XStream.setupDefaultSecurity(xs);
		// The ** wildcard matches com.quatedex.dids.model and all of its subpackages, so Org and
		// Position can be rebuilt from a reply.
		xs.allowTypesByWildcard(new String[] { "com.quatedex.dids.model.**" });
		return xs;
	}

	/**
	 * 调用Webservice的getOrgList()方法获取机构列表
	 * 
	 * @param orgId
	 *            机构ID
	 * @return
	 */
	public static List getOrgList(String orgId) {
		// The empty list is the result for a null or empty reply and for any failure, so a caller
		// cannot tell a failed call from an organisation that has no entries.
		List orgList = new ArrayList();
		try {
			// A new Call is made for each request, so the operation name and endpoint set below
			// apply only to this one request.
			Call call = (Call) service.createCall();
			System.out
					.println("Excute WebService getOrgList() begin[param: orgId="
							+ orgId + "]");
			call.setOperationName(GET_ORGLIST_REQUEST);
			// A malformed URL throws MalformedURLException here, and the catch block turns it into
			// the empty default.
			call.setTargetEndpointAddress(new URL(ORG_RESOURCE_SERVICE_URL));

			// 调用远程接口并赋值给返回的结果
			String xml = (String) call.invoke(new Object[] { orgId });
			System.out.println("Return XML IS :"+xml);
			// 把得到的结果的xml再转化成bean并赋值
			if (xml != null && !"".equals(xml)) {
				// XStream rebuilds whatever root type the XML names. A reply that is not a List
				// throws ClassCastException, and a type outside the allowed package is rejected;
				// both are caught, and the empty list comes back.
				orgList = (List) xstream.fromXML(xml);
			}
			System.out.println("Excute WebService getOrgList() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return orgList;
	}

	/**
	 * 调用Webservice的getDeptList()方法获取部门列表
	 * 
	 * @param orgId
	 *            机构ID
	 * @return
	 */
	public static List getDeptList(String orgId) {
		// The methods below repeat getOrgList's steps and defaults.
		List orgList = new ArrayList();
		try {
			Call call = (Call) service.createCall();
			System.out
					.println("Excute WebService getDeptList() begin[param: orgId="
							+ orgId + "]");
			// Only the operation name differs from getOrgList: the endpoint, the single orgId
			// argument and the empty-list default are the same.
			call.setOperationName(GET_DEPTLIST_REQUEST);
			call.setTargetEndpointAddress(new URL(ORG_RESOURCE_SERVICE_URL));

			// 调用远程接口并赋值给返回的结果
			String xml = (String) call.invoke(new Object[] { orgId });
			System.out.println("Return XML IS :"+xml);
			// 把得到的结果的xml再转化成bean并赋值
			if (xml != null && !"".equals(xml)) {
				orgList = (List) xstream.fromXML(xml);
			}
			System.out.println("Excute WebService getDeptList() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return orgList;
	}

	/**
	 * 调用Webservice的getGroupList()方法获取团队列表
	 * 
	 * @param orgId
	 *            机构ID
	 * @return
	 */
	public static List getGroupList(String orgId) {
		// getGroupList follows the same pattern, with an empty-list default returned on any
		// failure or blank reply.
		List groupList = new ArrayList();
		try {
			Call call = (Call) service.createCall();
			System.out
					.println("Excute WebService getGroupList() begin[param: orgId="
							+ orgId + "]");
			call.setOperationName(GET_GROUPLIST_REQUEST);
			call.setTargetEndpointAddress(new URL(ORG_RESOURCE_SERVICE_URL));

			// 调用远程接口并赋值给返回的结果
			String xml = (String) call.invoke(new Object[] { orgId });
			System.out.println("Return XML IS :"+xml);
			// 把得到的结果的xml再转化成bean并赋值
			if (xml != null && !"".equals(xml)) {
				groupList = (List) xstream.fromXML(xml);
			}
			System.out.println("Excute WebService getGroupList() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return groupList;
	}

	/**
	 * 调用Webservice的getPositionList()方法获取岗位列表
	 * 
	 * @param orgId
	 *            机构ID
	 * @return
	 */
	public static List getPositionList(String orgId) {
		List positionList = new ArrayList();
		try {
			Call call = (Call) service.createCall();
			System.out
					.println("Excute WebService getPositionList() begin[param: orgId="
							+ orgId + "]");
			// Sends orgId, not a position id; the single-position lookup is getPositionInfo.
			call.setOperationName(GET_POSITIONLIST_REQUEST);
			call.setTargetEndpointAddress(new URL(ORG_RESOURCE_SERVICE_URL));

			// 调用远程接口并赋值给返回的结果
			String xml = (String) call.invoke(new Object[] { orgId });
			System.out.println("Return XML IS :"+xml);
			// 把得到的结果的xml再转化成bean并赋值
			if (xml != null && !"".equals(xml)) {
				positionList = (List) xstream.fromXML(xml);
			}
			System.out.println("Excute WebService getPositionList() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return positionList;
	}

	/**
	 * 调用Webservice的getDutyList()方法获取职务列表
	 * 
	 * @param orgId
	 *            机构ID
	 * @return
	 */
	public static List getDutyList(String orgId) {
		// getDutyList follows the same pattern and sends only orgId.
		List dutyList = new ArrayList();
		try {
			Call call = (Call) service.createCall();
			System.out
					.println("Excute WebService getDutyList() begin[param: orgId="
							+ orgId + "]");
			call.setOperationName(GET_DUTYLIST_REQUEST);
			call.setTargetEndpointAddress(new URL(ORG_RESOURCE_SERVICE_URL));

			// 调用远程接口并赋值给返回的结果
			String xml = (String) call.invoke(new Object[] { orgId });
			System.out.println("Return XML IS :"+xml);
			// 把得到的结果的xml再转化成bean并赋值
			if (xml != null && !"".equals(xml)) {
				dutyList = (List) xstream.fromXML(xml);
			}
			System.out.println("Excute WebService getDutyList() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dutyList;
	}

	/**
	 * 调用Webservice的getOrgInfo()方法获取机构信息
	 * 
	 * @param orgId
	 *            机构ID
	 * @return
	 */
	public static Org getOrgInfo(String orgId) {
		// The default is a new, empty Org rather than null, so a null check never detects a failed
		// lookup; callers have to inspect the fields instead.
		Org org = new Org();
		try {
			Call call = (Call) service.createCall();
			System.out
					.println("Excute WebService getOrgInfo() begin[param: orgId="
							+ orgId + "]");
			call.setOperationName(GET_ORGINFO_REQUEST);
			call.setTargetEndpointAddress(new URL(ORG_RESOURCE_SERVICE_URL));

			// 调用远程接口并赋值给返回的结果
			String xml = (String) call.invoke(new Object[] { orgId });
			System.out.println("Return XML IS :"+xml);
			// 把得到的结果的xml再转化成bean并赋值
			if (xml != null && !"".equals(xml)) {
				// A reply whose root element is not an Org throws ClassCastException, which is
				// caught, and the empty Org is returned.
				org = (Org) xstream.fromXML(xml);
			}
			System.out.println("Excute WebService getOrgInfo() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return org;
	}

	/**
	 * 调用Webservice的getPositionInfo()方法获取岗位信息
	 * 
	 * @param positionId
	 *            岗位ID
	 * @return
	 */
	public static Position getPositionInfo(String positionId) {
		// As in getOrgInfo, the default is an empty Position, never null.
		Position position = new Position();
		try {
			Call call = (Call) service.createCall();
			System.out
					.println("Excute WebService getPositionInfo() begin[param: positionId="
							+ positionId + "]");
			call.setOperationName(GET_POSITIONINFO_REQUEST);
			call.setTargetEndpointAddress(new URL(ORG_RESOURCE_SERVICE_URL));

			// 调用远程接口并赋值给返回的结果
			String xml = (String) call.invoke(new Object[] { positionId });
			System.out.println("Return XML IS :"+xml);
			// 把得到的结果的xml再转化成bean并赋值
			if (xml != null && !"".equals(xml)) {
				position = (Position) xstream.fromXML(xml);
			}
			System.out.println("Excute WebService getPositionInfo() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return position;
	}

	/**
	 * 调用Webservice的getManList()方法获取用户列表
	 * 
	 * @param orgId
	 *            机构ID
	 * @return
	 */
	public static List getManList(String orgId) {
		List manList = new ArrayList();
		try {
			Call call = (Call) service.createCall();
			System.out
					.println("Excute WebService getManList() begin[param: orgId="
							+ orgId + "]");
			call.setOperationName(GET_MANLIST_REQUEST);
			call.setTargetEndpointAddress(new URL(ORG_RESOURCE_SERVICE_URL));

			// 调用远程接口并赋值给返回的结果
			String xml = (String) call.invoke(new Object[] { orgId});
			System.out.println("Return XML IS :"+xml);
			// 把得到的结果的xml再转化成bean并赋值
			if (xml != null && !"".equals(xml)) {
				manList = (List) xstream.fromXML(xml);
			}
			System.out.println("Excute WebService getManList() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return manList;
	}
	
	/**
	 * 调用Webservice的getManList()方法获取分页用户列表
	 * @param orgId
	 *            机构ID
	 * @param start
	 *            起始行
	 * @param limit
	 *            每页显示个数
	 * @return
	 */
	public static List getManList(String orgId, String start, String limit) {
		// start and limit arrive as strings and are not parsed or checked here. For example, start
		// "0" and limit "20" are sent exactly as given, after orgId, in that order.
		List manList = new ArrayList();
		try {
			Call call = (Call) service.createCall();
			System.out.println("Excute WebService getManList() begin[param: orgId=" + orgId + " | start=" + start + " | limit=" + limit + "]");
			call.setOperationName(GET_MANLIST_REQUEST);
			call.setTargetEndpointAddress(new URL(ORG_RESOURCE_SERVICE_URL));

			// 调用远程接口并赋值给返回的结果
			String xml = (String) call.invoke(new Object[] { orgId, start, limit});
			System.out.println("Return XML IS :"+xml);
			// 把得到的结果的xml再转化成bean并赋值
			if (xml != null && !"".equals(xml)) {
				manList = (List) xstream.fromXML(xml);
			}
			System.out.println("Excute WebService getManList() end.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// As with the one-argument form, an empty list comes back when the reply is blank or any
		// step throws.
		return manList;
	}
}
