/*
 * Declares the HTTP calls the app makes to its server in Retrofit 1 style: each void method with a
 * trailing Callback runs asynchronously and hands the parsed reply, or an error, to that callback.
 * @Query parameters become query string pairs named by the annotation value, not the Java
 * parameter name, and @Body objects are serialised into the request body. The calls fall into
 * company, site and period selection with login; material inward and outward lookups and entries;
 * die-setting checklists; and shift-based and weekly housekeeping and safety checklists with issue
 * detail and closing. Several pairs share one path but differ in parameters or reply shape.
 */
package mellero.monish.supervisorchecklist.Model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ApiService {
    /**
     * Returns the periods for one site; AccountingResponse carries a PKId, matching the int
     * pintPKId that postCompanyResponse sends.
     */
    @GET("/api/SelectDate/SelectControl")
    void getAccounting(

             @Query("pstrSiteCode") String pstrSiteCode,
            Callback<List<AccountingResponse>>
                    response);


    /**
     * Takes only the callback, with no query pairs, so the request is the bare path.
     */
    @GET("/api/SelectDate/SelectCompany")
    void getCompanyResponse(


            Callback<List<CompanyList>>
                    response);


    @GET("/api/HouseKeepingCheckList/GetStoreList")
    void getGetStoreList(


            Callback<List<GetStoreList>>
                    response);
    @GET("/api/SafetyCheckList/GetStoreList")
    void getGetSafetyStoreList(


            Callback<List<GetStoreList>>
                    response);

   @GET("/api/SafetyCheckList/GetSafetyCheckList")
    void GetSafetyCheckList(

            @Query("pstrStoreCode") String pstrStoreCode,
            @Query("pintShiftNo") int pintShiftNo,
            Callback<ArrayList<HouseKeepingCategory>>
                    response);

    /**
     * Company list lookup by code; the Java name pstrCOCode differs in case from the key
     * pstrCoCode, and only the annotation value reaches the URL.
     */
    @GET("/api/SelectDate/SelectSite")
    void getSitesd(

            @Query("pstrCoCode") String pstrCOCode,
            Callback<List<SlectedCompanyList>>
                    response);




    /**
     * A POST with no body: company, site and period travel as query pairs, and the reply is parsed
     * as a single ConnectionStringResponse rather than a list.
     */
    @POST("/api/SelectDate/SelectDateOk")
    void postCompanyResponse(


            @Query("pstrCoCode")String pstrCOCode,
            @Query("pstrSiteCode")String pstrSiteCode,
            @Query("pintPKId")int pintPkId,
            Callback<ConnectionStringResponse>
                    response);

    /**
     * Sends user code, password and device id as query string pairs and expects one LoginResponse
     * object back.
     */
    @POST("/api/LogIn/Login")
    void postUserDetail(

            @Query("pstrUserCode") String UserId,
            @Query("pstrPassword") String Pwd,
                        @Query("pstrDeviceId") String DeviceId,

            Callback<LoginResponse>
                    response);
    /////////////////////////// ASN and Material Receiving////////////////////////////////////////////////////



        @GET("/api/MaterialInward/GetASNSupplierList")
    void GetASNSupplierList(
                Callback<List<ASNSupplierList>>
                        response);

    /**
     * GetSupplierList and GetSupplierListTest call the same path; the second only adds a
     * pstrPrefix query pair.
     */
    @GET("/api/MaterialInward/GetSupplierList")
    void GetSupplierList(
                        Callback<List<SupplierList>>
                                response);

    @GET("/api/MaterialInward/GetSupplierList")
    void GetSupplierListTest(
            @Query("pstrPrefix")String strPrefix,
            Callback<List<SupplierList>>
                    response);

    /**
     * pdtDate is a preformatted string, so whatever format the caller builds is exactly what the
     * server receives.
     */
    @GET("/api/MaterialInward/GetBillNoList")
    void GetBillNoList(
            @Query("pdtDate")String str,
            @Query("pstrSupplierCode")String strSupplierCode,
            Callback<List<GetBillNoList>>
                    response);

    @GET("/api/MaterialInward/MaterialInwardView")
    void GetMaterialINtwardView(
            @Query("pdtFromDate")String strFromDate,
            @Query("pdtToDate")String strToDate,
            Callback<List<ViewRecords>>
                    response);

    /**
     * strMode goes out as pStrChkSheetType, intCheckId as pIntSchdBatchId and str as pStrLaung;
     * the keys, not the Java names, are what the server sees.
     */
    @GET("/api/DieSettingChkList/GetCheckList")
    void GetNewCheckList(
            @Query("pStrChkSheetType")String strMode,
            @Query("pIntSchdBatchId")int intCheckId,
            @Query("pStrLaung")String str,
            Callback<List<ArryCheckList>>
                    response);
    /**
     * Posts a PostCheckList as the body and parses the reply as the same type.
     */
    @POST("/api/DieSettingChkList/CheckListEntryDT")
    void postCheckListEntryDT(
            @Body PostCheckList alCheckList,
            Callback<PostCheckList>
                    response);


    @GET("/api/Supervisor/GetShift")
    void GetShift(

            Callback<List<Shift>>
                    response);
    /**
     * Uses the same pstrStoreCode plus pintShiftNo pair as GetSafetyCheckList, and both return
     * ArrayList<HouseKeepingCategory>, so one model carries both housekeeping and safety sheets.
     */
    @GET("/api/Supervisor/GetSupervisorCheckSheet")
    void GetSupervisorCheckSheet(
            @Query("pstrStoreCode") String pstrStoreCode,
            @Query("pintShiftNo") int pintShiftNo,
            Callback<ArrayList<HouseKeepingCategory>>
                    response);
    /**
     * Store, shift and device travel as query pairs while the filled sheet goes in the body; this
     * call, postSafety and both weekly entry calls all send SendBodyHouseKeeping.
     */
    @POST("/api/Supervisor/SupervisorCheckEntry")
    void SupervisorCheckEntry(
            @Query("pstrStoreCode") String pstrStoreCode,
                                @Query("pintShiftNo") int pintShiftNo,
                                @Query("pstrDeviceId") String pstrDeviceId,
            @Body
                    SendBodyHouseKeeping
                            spinnerResponseArryList,
            Callback<SendBodyHouseKeeping>
                    Response);

    @POST("/api/SafetyCheckList/SafetyCheckListNewEntry")
    void postSafety(
            @Query("pstrStoreCode") String pstrStoreCode,
            @Query("pintShiftNo") int pintShiftNo,
            @Query("pstrDeviceId") String pstrDeviceId,
            @Body
                    SendBodyHouseKeeping
                    spinnerResponseArryList,
            Callback<SendBodyHouseKeeping>
                    Response);


    /**
     * View calls add pdtTransDate to the store and shift pair to fetch a sheet already entered for
     * that date.
     */
    @GET("/api/SafetyCheckList/GetSafetyCheckListView")
    void GetSafetyCheckListView(
            @Query("pstrStoreCode") String pstrStoreCode,
            @Query("pintShiftNo") int pintShiftNo,
            @Query("pdtTransDate") String pdtTransDate,
            Callback<ArrayList<HouseKeepingCategory>>
                    response);



    /**
     * Same keys as GetHouseKeepingIssueDet further down, but on the SafetyCheckList path; issue
     * lookups need date, store, shift, category and check codes together.
     */
    @GET("/api/SafetyCheckList/GetSafetyIssueDetail")
    void GetSafetyIssueDet(
            @Query("pdtTransDate") String pdtTransDate,
            @Query("pstrStoreCode") String pstrStoreCode,
            @Query("pintShiftNo") int pintShiftNo,
            @Query("pstrCategoryCode") String pstrCategoryCode,
            @Query("pstrCheckCode") String pstrCheckCode,
            Callback<DetailedCallBack>
                    response);

    /**
     * The shift-based safety close sends SendIssueClosedBody, whereas both weekly close calls send
     * IssueClosed.
     */
    @POST("/api/SafetyCheckList/CloseSafetyIssue")
    void CloseSafetyIssue(
            @Query("pdtTransDate") String pdtTransDate,
            @Query("pstrStoreCode") String pstrStoreCode,
            @Query("pintShiftNo") int pintShiftNo,
            @Body
                    SendIssueClosedBody
                    spinnerResponseArryList,
            Callback<SendIssueClosedBody>
                    Response);

    //////////////////////House Keeping////////////////////////////////Weekly/////////////////////////////
    @GET("/api/HouseKeepingCheckListWeekly/GetHouseKeepingCheckList")
    void GetHouseKeepingCheckListWeekly(
            @Query("pstrStoreCode") String pstrStoreCode,
            Callback<ArrayList<HouseKeepingCategory>>
                    response);

    /**
     * Weekly calls drop pintShiftNo: a store code, plus a transaction date for views and issue
     * lookups, picks the sheet.
     */
    @GET("/api/HouseKeepingCheckListWeekly/GetHouseKeepingCheckListView")
    void GetHouseKeepingCheckListViewNew(
            @Query("pstrStoreCode") String pstrStoreCode,

            @Query("pdtTransDate") String pdtTransDate,
            Callback<ArrayList<HouseKeepingCategory>>
                    response);

    @POST("/api/HouseKeepingCheckListWeekly/HouseKeepingCheckListNewEntry")
    void postSafetyNew(
            @Query("pstrStoreCode") String pstrStoreCode,
            @Query("pstrDeviceId") String pstrDeviceId,
            @Body
                    SendBodyHouseKeeping
                    spinnerResponseArryList,
            Callback<SendBodyHouseKeeping>
                    Response);


    /**
     * GetHHouseKeepingIssueDetNew and GetHouseKeepingIssueDetNew share one path but send different
     * keys, pstrChecklistCode here and pstrCheckCode below, so the two are not interchangeable.
     */
    @GET("/api/HouseKeepingCheckListWeekly/GetHouseKeepingIssueDetails")
    void GetHHouseKeepingIssueDetNew(
            @Query("pstrStoreCode") String pstrStoreCode,
            @Query("pdtTransDate") String pdtTransDate,
            @Query("pstrCategoryCode") String pstrCategoryCode,
            @Query("pstrChecklistCode") String pstrChecklistCode,

            Callback<DetailedCallBack>
                    response);

    @GET("/api/HouseKeepingCheckListWeekly/GetHouseKeepingIssueDetails")
    void GetHouseKeepingIssueDetNew(
            @Query("pdtTransDate") String pdtTransDate,
            @Query("pstrStoreCode") String pstrStoreCode,
            @Query("pstrCategoryCode") String pstrCategoryCode,
            @Query("pstrCheckCode") String pstrCheckCode,
            Callback<DetailedCallBack>
                    response);
/**
 * Returns the issue list for a store and date in the same HouseKeepingCategory shape as the
 * checklist calls.
 */
@GET("/api/HouseKeepingCheckListWeekly/GetHouseKeepingIssueList")
    void GetCloseGetHouseKeepingIssueList(
            @Query("pstrStoreCode") String pstrStoreCode,
            @Query("pdtTransDate") String pdtTransDate,
            Callback<ArrayList<HouseKeepingCategory>>
                    response);
    /**
     * Store and date go in the query while the IssueClosed body carries the issue being closed.
     */
    @POST("/api/HouseKeepingCheckListWeekly/CloseHouseKeepingIssue")
    void CloseHouseKeepingIssue(
            @Query("pstrStoreCode") String pstrStoreCode,
            @Query("pdtTransDate") String pdtTransDate,
            @Body
                    IssueClosed
                            spinnerResponseArryList,
            Callback<IssueClosed>
                    Response);
    ////////////////////////////////SAFTY/////////////
    @GET("/api/SafetyCheckListWeekly/GetSafetyCheckList")
    void GetSafetyCheckListWeeklyNew(
            @Query("pstrStoreCode") String pstrStoreCode,
            Callback<ArrayList<HouseKeepingCategory>>
                    response);

    /**
     * Weekly safety mirrors the weekly housekeeping group: list by store, view by store and date,
     * entry with device id, issue detail and closing.
     */
    @GET("/api/SafetyCheckListWeekly/GetSafetyCheckListView")
    void GetSafetyCheckListViewNew(
            @Query("pstrStoreCode") String pstrStoreCode,

            @Query("pdtTransDate") String pdtTransDate,
            Callback<ArrayList<HouseKeepingCategory>>
                    response);

    @POST("/api/SafetyCheckListWeekly/SafetyCheckListNewEntry")
    void postSafteyNewNew(
            @Query("pstrStoreCode") String pstrStoreCode,
            @Query("pstrDeviceId") String pstrDeviceId,
            @Body
                    SendBodyHouseKeeping
                    spinnerResponseArryList,
            Callback<SendBodyHouseKeeping>
                    Response);


    /**
     * Uses the same four keys as GetHHouseKeepingIssueDetNew, including pstrChecklistCode rather
     * than pstrCheckCode.
     */
    @GET("/api/SafetyCheckListWeekly/GetSafetyIssueDetails")
    void GetSafetyIssueDetNew(

            @Query("pstrStoreCode") String pstrStoreCode,
            @Query("pdtTransDate") String pdtTransDate,
            @Query("pstrCategoryCode") String pstrCategoryCode,
            @Query("pstrChecklistCode") String pstrChecklistCode,

            Callback<DetailedCallBack>
                    response);
    @GET("/api/SafetyCheckListWeekly/GetSafetyIssueList")
    void GetCloseGetSafetyIssueList(
            @Query("pstrStoreCode") String pstrStoreCode,
            @Query("pdtTransDate") String pdtTransDate,
            Callback<ArrayList<HouseKeepingCategory>>
                    response);
    @POST("/api/SafetyCheckListWeekly/CloseSafetyIssue")
    void CloseSSafetyIssue(
            @Query("pstrStoreCode") String pstrStoreCode,
            @Query("pdtTransDate") String pdtTransDate,
            @Body
                    IssueClosed
                            spinnerResponseArryList,
            Callback<IssueClosed>
                    Response);


    @GET("/api/HouseKeepingCheckList/GetHouseKeepingIssueDetail")
    void GetHouseKeepingIssueDet(
            @Query("pdtTransDate") String pdtTransDate,
            @Query("pstrStoreCode") String pstrStoreCode,
            @Query("pintShiftNo") int pintShiftNo,
            @Query("pstrCategoryCode") String pstrCategoryCode,
            @Query("pstrCheckCode") String pstrCheckCode,
            Callback<DetailedCallBack>
                    response);

    @GET("/api/HouseKeepingCheckList/GetHouseKeepingCheckListView")
    void GetHouseKeepingCheckListView(
            @Query("pstrStoreCode") String pstrStoreCode,
            @Query("pintShiftNo") int pintShiftNo,
            @Query("pdtTransDate") String pdtTransDate,

            Callback<ArrayList<HouseKeepingCategory>>
                    response);

    /**
     * Returns vehicles for one date string, the first step before GetChallanNoList, which needs
     * both date and vehicle number.
     */
    @GET("/api/MaterialOutward/GetVehicleList")
    void getNewVehicleList(
            @Query("pdtDate") String str,
            Callback<List<VehicleNo>>
                    response);


    /**
     * GetChallanNoList and GetChallanNoListSS send the same path and keys but parse the reply as a
     * list and as a single object respectively, so only the one matching the reply's shape
     * succeeds.
     */
    @GET("/api/MaterialOutward/GetChallanNoList")
    void GetChallanNoList(@Query("pdtDate") String challanDT,@Query("pstrVehicleNo") String vehicleNo,
                          @Query("pintTrnMode") int pintTrnMode,
                          Callback<List<GetChallanNoList>>
                                  response);
    @GET("/api/MaterialOutward/GetChallanNoList")
    void GetChallanNoListSS(@Query("pdtDate") String challanDT,@Query("pstrVehicleNo") String vehicleNo,
                          @Query("pintTrnMode") int pintTrnMode,
                          Callback<GetChallanNoList>
                                  response);

    /**
     * Fetches item lines for one bill id and challan type.
     */
    @GET("/api/MaterialOutward/GetChallanDT")
    void GetItemDesc(@Query("pintBillId") int pintBillId,@Query("pstrChallanType") String pstrChallanType,
                          Callback<List<ItemDesc>>
                                  response);


    /**
     * The body is an org.json JSONObject rather than a model class; the V1 call below sends a
     * typed SenV1Body, adds pstrSign, and expects a list of ResponseRecordInserted instead of one.
     */
    @POST("/api/MaterialOutward/MaterialOutwardEntry")
    void postMaterialOutwardEntry( @Query("pstrDeviceId") String pstrDeviceId,@Body JSONObject spinnerResponseArryList,Callback<ResponseRecordInserted>
            Response);

    @POST("/api/MaterialOutward/MaterialOutwardEntryV1")
    void postMaterialOutwardEntryV1( @Query("pstrDeviceId") String pstrDeviceId,@Query("pstrSign") String pstrSign,@Body SenV1Body spinnerResponseArryList,Callback<List<ResponseRecordInserted>>
            Response);
}
