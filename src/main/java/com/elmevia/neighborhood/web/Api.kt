/*
 * Retrofit interface for the app's backend. Every method posts to the relative path ".", which
 * resolves against the base URL, so all requests reach one endpoint and the action value is the
 * field that names the operation. Each call returns an RxJava Observable typed with the parsed
 * response. Text-only calls are form-encoded with @Field, and calls that carry files use
 * @Multipart with RequestBody values and optional MultipartBody.Part attachments. Kotlin parameter
 * names often differ from the wire keys, so the annotation string is the key the server actually
 * receives.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.SendOtpResetResponse
import com.elmevia.neighborhood.model.addBakery.AddBakeryResponse
import com.elmevia.neighborhood.model.addBoutique.AddBoutiqueResponse
import com.elmevia.neighborhood.model.addDance.AddDanceResponse
import com.elmevia.neighborhood.model.addFlower.AddFlowerResponse
import com.elmevia.neighborhood.model.addProduct.AddProductResponse
import com.elmevia.neighborhood.model.addToys.AddToysResponse
import com.elmevia.neighborhood.model.addTution.AddTutionResponse
import com.elmevia.neighborhood.model.addVegetablesResponse.AddVegetablesResponse
import com.elmevia.neighborhood.model.addYoga.AddYogaResponse
import com.elmevia.neighborhood.model.cityResponse.CityResponse
import com.elmevia.neighborhood.model.deleteBakery.DeleteBakeryResponse
import com.elmevia.neighborhood.model.deleteBoutique.DeleteBoutiqueResponse
import com.elmevia.neighborhood.model.deleteDance.DeleteDanceResponse
import com.elmevia.neighborhood.model.deleteFlowers.DeleteFlowersResponse
import com.elmevia.neighborhood.model.deleteToys.DeleteToysResponse
import com.elmevia.neighborhood.model.deleteTution.DeleteTutionResponse
import com.elmevia.neighborhood.model.deleteVegetables.DeleteVegetablesResponse
import com.elmevia.neighborhood.model.deleteYoga.DeleteYogaResponse
import com.elmevia.neighborhood.model.getBakery.GetBakeryResponse
import com.elmevia.neighborhood.model.getBoutique.GetBoutiqueResponse
import com.elmevia.neighborhood.model.getDance.GetDanceResponse
import com.elmevia.neighborhood.model.getDefaultCategory.GetDefaultCategory
import com.elmevia.neighborhood.model.getFlowers.GetFlowersResponse
import com.elmevia.neighborhood.model.getOrderStatus.GetOrderStatusResponse
import com.elmevia.neighborhood.model.getOrders.GetOrdersResponse
import com.elmevia.neighborhood.model.getOrdersHistory.GetOrdersHistory
import com.elmevia.neighborhood.model.getProductsList.GetProductsResponse
import com.elmevia.neighborhood.model.getToys.GetToysResponse
import com.elmevia.neighborhood.model.getTution.GetTutionResponse
import com.elmevia.neighborhood.model.getVegetables.GetVegetablesResponse
import com.elmevia.neighborhood.model.getYoga.GetYogaResponse
import com.elmevia.neighborhood.model.login.LoginResponse
import com.elmevia.neighborhood.model.sendOtp.SendOtpResponse
import com.elmevia.neighborhood.model.signUp.SignUpResponse
import com.elmevia.neighborhood.model.sub.Category
import com.elmevia.neighborhood.model.updateProfile.UpdateProfileResponse

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface Api {
    /**
     * Sends both address and address1, with latitude and longitude as strings. It returns
     * UpdateProfileResponse, the same type as updateProfile and changeshopstatus.
     */
    @FormUrlEncoded
    @POST(".")
    fun updateAddress(
        @Field("address") address: String,
        @Field("address1") address1: String,
        @Field("action") action: String,
        @Field("userId") userId: String,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String
    ): Observable<UpdateProfileResponse>

    /**
     * A null pic part is left out of the request. The price argument is sent under the key
     * deliverycharge.
     */
    @Multipart
    @POST(".")
    fun updateProfile(
        @Part("deliverycharge") price: RequestBody,
        @Part("country") country: RequestBody,
        @Part("action") action: RequestBody,
        @Part("id") id: RequestBody,
        @Part pic: MultipartBody.Part?
    ): Observable<UpdateProfileResponse>

    /**
     * Seventeen named text parts plus two unnamed, optional document parts; a null document is
     * omitted, as with pic elsewhere. The device key here is lowercase deviceid, while loginUser
     * and getOrders use deviceId, so the exact annotation string must be kept for each call.
     */
    @Multipart
    @POST(".")
    fun registerUser(
        @Part("email") email: RequestBody,
        @Part("purchNag") purchNag: RequestBody,
        @Part("password") password: RequestBody,
        @Part("action") action: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("name") name: RequestBody,
        @Part("storeName") storeName: RequestBody,
        @Part("address") address: RequestBody,
        @Part("address1") address1: RequestBody,
        @Part("deviceid") deviceId: RequestBody,
        @Part("otp") otp: RequestBody,
        @Part("latitude") latitude: RequestBody,
        @Part("longitude") longitude: RequestBody,
        @Part("service") service: RequestBody,
        @Part("del_type") del_type: RequestBody,
        @Part documentOne: MultipartBody.Part?,
        @Part documentTwo: MultipartBody.Part?,
        @Part("country") country: RequestBody,
        @Part("city") city: RequestBody
    ): Observable<SignUpResponse>

    /**
     * Form-encoded login that sends otp and the current latitude and longitude alongside phone and
     * password.
     */
    @FormUrlEncoded
    @POST(".")
    fun loginUser(
        @Field("password") password: String,
        @Field("action") action: String,
        @Field("phone") phone: String,
        @Field("deviceId") deviceId: String,
        @Field("otp") otp: String,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String
    ): Observable<LoginResponse>

    /**
     * Sends country, phone and type with the action. The reset flow uses the separate sendOtpReset
     * call, which sends only phone and action.
     */
    @FormUrlEncoded
    @POST(".")
    fun sendOpt(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("phone") phone: String,
        @Field("type") type: String
    ): Observable<SendOtpResponse>

    /**
     * Uses the key country_code, unlike the country key sent by most other calls.
     */
    @FormUrlEncoded
    @POST(".")
    fun getCities(
        @Field("action") action: String,
        @Field("country_code") country_code: String
    ): Observable<CityResponse>

    @FormUrlEncoded
    @POST(".")
    fun getProductsList(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("userId") userId: String
    ): Observable<GetProductsResponse>

    /**
     * Four fields: deviceId, country, action and userId.
     */
    @FormUrlEncoded
    @POST(".")
    fun getOrders(
        @Field("deviceId") deviceId: String,
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("userId") userId: String
    ): Observable<GetOrdersResponse>

    /**
     * The argument named userId is sent under the key orderId, and the estimate goes as est_time.
     */
    @FormUrlEncoded
    @POST(".")
    fun setOrders(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("orderId") userId: String,
        @Field("est_time") est_time: String,
        @Field("status") status: String
    ): Observable<GetOrderStatusResponse>

    /**
     * The two addProduct overloads differ only in the subcatid part. Kotlin picks one by argument
     * count: nine here, ten in the next.
     */
    @Multipart
    @POST(".")
    fun addProduct(
        @Part("country") country: RequestBody,
        @Part("action") action: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("cat_id") cat_id: RequestBody,
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("price") price: RequestBody,
        @Part("subcatname") subcatname: RequestBody,
        @Part pic: MultipartBody.Part?
    ): Observable<AddProductResponse>

    /**
     * Same parts as the overload above, with subcatid inserted after cat_id.
     */
    @Multipart
    @POST(".")
    fun addProduct(
        @Part("country") country: RequestBody,
        @Part("action") action: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("cat_id") cat_id: RequestBody,
        @Part("subcatid") subcatid: RequestBody,
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("price") price: RequestBody,
        @Part("subcatname") subcatname: RequestBody,
        @Part pic: MultipartBody.Part?
    ): Observable<AddProductResponse>

    /**
     * The userId argument is sent as productId. The result uses GetOrderStatusResponse rather than
     * a product-specific type.
     */
    @FormUrlEncoded
    @POST(".")
    fun deleteProduct(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("productId") userId: String
    ): Observable<GetOrderStatusResponse>

    /**
     * status is sent as onlinestatus and userId as id. These are the same id key names that
     * updateProfile uses.
     */
    @FormUrlEncoded
    @POST(".")
    fun changeshopstatus(
        @Field("onlinestatus") status: String,
        @Field("action") action: String,
        @Field("id") userId: String
    ): Observable<UpdateProfileResponse>

    /**
     * The result type is a List, so the body is parsed as a top-level array of GetDefaultCategory
     * rather than a wrapping object.
     */
    @FormUrlEncoded
    @POST(".")
    fun getDefaultCategoeries(
        @Field("country") country: String,
        @Field("action") action: String
    ): Observable<List<GetDefaultCategory>>

    /**
     * Narrows the request by cat_id and parses the reply into a single Category.
     */
    @FormUrlEncoded
    @POST(".")
    fun getSubCategoeries(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("cat_id") cat_id: String
    ): Observable<Category>

    /**
     * pro_id is sent as productId. A null pic part (no new image) is left out of the request.
     */
    @Multipart
    @POST(".")
    fun updateProduct(
        @Part("productId") pro_id: RequestBody,
        @Part("country") country: RequestBody,
        @Part("action") action: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("price") price: RequestBody,
        @Part pic: MultipartBody.Part?
    ): Observable<AddProductResponse>

    /**
     * Each category's delete sends its own id key: bakeryId, vegetableId, tutionId, yogaId,
     * danceId, toyId, boutiqueId or flowerId. The matching key must be used for each category.
     */
    @FormUrlEncoded
    @POST(".")
    fun deleteBakery(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("bakeryId") bakeryId: String
    ): Observable<DeleteBakeryResponse>

    /**
     * All category list getters send the same three fields (country, action, userId) and differ
     * only in their response type.
     */
    @FormUrlEncoded
    @POST(".")
    fun getBakeryList(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("userId") userId: String
    ): Observable<GetBakeryResponse>

    /**
     * Bakery adds a size part. The optional pic part comes before subcategory, which is the last
     * part.
     */
    @Multipart
    @POST(".")
    fun addBakery(
        @Part("country") country: RequestBody,
        @Part("action") action: RequestBody,
        @Part("name") name: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("size") size: RequestBody,
        @Part("price") price: RequestBody,
        @Part("description") description: RequestBody,
        @Part pic: MultipartBody.Part?,
        @Part("subcategory") subcategory: RequestBody
    ): Observable<AddBakeryResponse>

    @FormUrlEncoded
    @POST(".")
    fun deleteVegetables(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("vegetableId") vegetableId: String
    ): Observable<DeleteVegetablesResponse>

    @FormUrlEncoded
    @POST(".")
    fun getVegetables(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("userId") userId: String
    ): Observable<GetVegetablesResponse>

    /**
     * Same parts as addToys and addFlowers: name, userId, price, description, optional pic, then
     * subcategory.
     */
    @Multipart
    @POST(".")
    fun addVegetables(
        @Part("country") country: RequestBody,
        @Part("action") action: RequestBody,
        @Part("name") name: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("price") price: RequestBody,
        @Part("description") description: RequestBody,
        @Part pic: MultipartBody.Part?,
        @Part("subcategory") subcategory: RequestBody
    ): Observable<AddVegetablesResponse>

    /**
     * Deletes one tution entry by tutionId.
     */
    @FormUrlEncoded
    @POST(".")
    fun deleteTution(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("tutionId") tutionId: String
    ): Observable<DeleteTutionResponse>

    @FormUrlEncoded
    @POST(".")
    fun getTution(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("userId") userId: String
    ): Observable<GetTutionResponse>

    /**
     * Tution, yoga and dance are form-encoded with no image. The other category adds are multipart
     * and take an optional pic part.
     */
    @FormUrlEncoded
    @POST(".")
    fun addTution(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("name") name: String,
        @Field("userId") userId: String,
        @Field("timeSlots") timeSlots: String,
        @Field("tutorName") tutorName: String,
        @Field("price") price: String,
        @Field("description") description: String,
        @Field("subcategory") subcategory: String
    ): Observable<AddTutionResponse>

    @FormUrlEncoded
    @POST(".")
    fun deleteYoga(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("yogaId") yogaId: String
    ): Observable<DeleteYogaResponse>

    @FormUrlEncoded
    @POST(".")
    fun getYogaList(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("userId") userId: String
    ): Observable<GetYogaResponse>

    /**
     * Same fields as addDance; addTution additionally sends tutorName.
     */
    @FormUrlEncoded
    @POST(".")
    fun addYoga(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("name") name: String,
        @Field("userId") userId: String,
        @Field("timeSlots") timeSlots: String,
        @Field("price") price: String,
        @Field("description") description: String,
        @Field("subcategory") subcategory: String
    ): Observable<AddYogaResponse>

    @FormUrlEncoded
    @POST(".")
    fun deleteDance(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("danceId") danceId: String
    ): Observable<DeleteDanceResponse>

    @FormUrlEncoded
    @POST(".")
    fun getDanceList(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("userId") userId: String
    ): Observable<GetDanceResponse>

    @FormUrlEncoded
    @POST(".")
    fun addDance(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("name") name: String,
        @Field("userId") userId: String,
        @Field("timeSlots") timeSlots: String,
        @Field("price") price: String,
        @Field("description") description: String,
        @Field("subcategory") subcategory: String
    ): Observable<AddDanceResponse>

    @FormUrlEncoded
    @POST(".")
    fun deleteToys(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("toyId") toyId: String
    ): Observable<DeleteToysResponse>

    @FormUrlEncoded
    @POST(".")
    fun getToysList(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("userId") userId: String
    ): Observable<GetToysResponse>

    /**
     * Part layout matches addVegetables and addFlowers.
     */
    @Multipart
    @POST(".")
    fun addToys(
        @Part("country") country: RequestBody,
        @Part("action") action: RequestBody,
        @Part("name") name: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("price") price: RequestBody,
        @Part("description") description: RequestBody,
        @Part pic: MultipartBody.Part?,
        @Part("subcategory") subcategory: RequestBody
    ): Observable<AddToysResponse>


    /**
     * Flower listing uses the same three-field request as the other category getters.
     */
    @FormUrlEncoded
    @POST(".")
    fun getFlowers(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("userId") userId: String
    ): Observable<GetFlowersResponse>

    /**
     * Part layout matches addToys and addVegetables.
     */
    @Multipart
    @POST(".")
    fun addFlowers(
        @Part("country") country: RequestBody,
        @Part("action") action: RequestBody,
        @Part("name") name: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("price") price: RequestBody,
        @Part("description") description: RequestBody,
        @Part pic: MultipartBody.Part?,
        @Part("subcategory") subcategory: RequestBody
    ): Observable<AddFlowerResponse>

    /**
     * Boutique adds the largest set of category parts: type, size and color besides the common
     * ones.
     */
    @Multipart
    @POST(".")
    fun addBoutique(
        @Part("country") country: RequestBody,
        @Part("action") action: RequestBody,
        @Part("name") name: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("type") type: RequestBody,
        @Part("size") size: RequestBody,
        @Part("price") price: RequestBody,
        @Part("description") description: RequestBody,
        @Part("color") color: RequestBody,
        @Part pic: MultipartBody.Part?,
        @Part("subcategory") subcategory: RequestBody
    ): Observable<AddBoutiqueResponse>

    @FormUrlEncoded
    @POST(".")
    fun deleteBoutique(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("boutiqueId") boutiqueId: String
    ): Observable<DeleteBoutiqueResponse>

    @FormUrlEncoded
    @POST(".")
    fun getBoutiqueList(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("userId") userId: String
    ): Observable<GetBoutiqueResponse>

    /**
     * Deletes one flower entry by flowerId.
     */
    @FormUrlEncoded
    @POST(".")
    fun deleteFlowers(
        @Field("country") country: String,
        @Field("action") action: String,
        @Field("flowerId") flowerId: String
    ): Observable<DeleteFlowersResponse>

    /**
     * Only country goes in the form body. action and storeid are sent as URL query parameters, and
     * the argument named userId is sent under the key storeid.
     */
    @FormUrlEncoded
    @POST(".")
    fun getOrdersHistory(
        @Field("country") country: String,
        @Query("action") action: String,
        @Query("storeid") userId: String
    ): Observable<GetOrdersHistory>

    /**
     * Sends the new password together with phone and action. It shares SendOtpResetResponse with
     * sendOtpReset.
     */
    @FormUrlEncoded
    @POST(".")
    fun resetPassword(
        @Field("phone") phone: String,
        @Field("action") action: String,
        @Field("password") password: String
    ): Observable<SendOtpResetResponse>

    /**
     * Sends only phone and action. No country or type is included, unlike sendOpt.
     */
    @FormUrlEncoded
    @POST(".")
    fun sendOtpReset(
        @Field("phone") phone: String,
        @Field("action") action: String
    ): Observable<SendOtpResetResponse>

    /**
     * All products travel in one RequestBody part named products, so the caller must build its
     * whole content before the call.
     */
    @Multipart
    @POST(".")
    fun addProductsBundle(
        @Part("action") action: RequestBody,
        @Part("products") data: RequestBody
    ): Observable<AddProductResponse>

    /**
     * Sends action, orderId and status as plain form fields.
     */
    @FormUrlEncoded
    @POST(".")
    fun rejectOrder(
        @Field("action") action: String,
        @Field("orderId") orderId: String,
        @Field("status") status: String
    ): Observable<GetOrderStatusResponse>

    /**
     * The status argument is sent under the key del_status, not status as in rejectOrder.
     */
    @FormUrlEncoded
    @POST(".")
    fun readyforpickup(
        @Field("action") action: String,
        @Field("orderId") orderId: String,
        @Field("del_status") status: String
    ): Observable<GetOrderStatusResponse>
}
