/*
 * Wraps the app's server calls in one class. The constructor builds one OkHttp client and one
 * Retrofit instance, and every method then goes through the generated Api object they produce.
 * Each public method turns its arguments into the form its Api method takes: plain strings for
 * simple calls, or OkHttp RequestBody and MultipartBody.Part objects for multipart uploads. Many
 * catalogue and order calls also add the country stored in SharedPref under Constants.COUNTRY. The
 * resulting stream runs its request on the RxJava io scheduler and delivers the reply on the
 * Android main thread to a success consumer and an error consumer, both built around the caller's
 * handler. No method returns a value, and the class must be constructed before mInstance is read.
 */
package com.elmevia.neighborhood.web

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elmevia.neighborhood.model.addProductsNew.AddProductApiRequest
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.SharedPref
import com.elmevia.neighborhood.web.handler.AddBakeryHandler
import com.elmevia.neighborhood.web.handler.AddBoutiqueHandler
import com.elmevia.neighborhood.web.handler.AddDanceHandler
import com.elmevia.neighborhood.web.handler.AddFlowerHandler
import com.elmevia.neighborhood.web.handler.AddProductHandler
import com.elmevia.neighborhood.web.handler.AddToysHandler
import com.elmevia.neighborhood.web.handler.AddTutionHandler
import com.elmevia.neighborhood.web.handler.AddVegetablesHandler
import com.elmevia.neighborhood.web.handler.AddYogaHandler
import com.elmevia.neighborhood.web.handler.CitiesHandler
import com.elmevia.neighborhood.web.handler.DeleteBakeryHandler
import com.elmevia.neighborhood.web.handler.DeleteBoutiqueHandler
import com.elmevia.neighborhood.web.handler.DeleteDanceHandler
import com.elmevia.neighborhood.web.handler.DeleteFlowersHandler
import com.elmevia.neighborhood.web.handler.DeleteToysHandler
import com.elmevia.neighborhood.web.handler.DeleteTutionHandler
import com.elmevia.neighborhood.web.handler.DeleteVegetablesHandler
import com.elmevia.neighborhood.web.handler.DeleteYogaHandler
import com.elmevia.neighborhood.web.handler.GetBakeryHandler
import com.elmevia.neighborhood.web.handler.GetBoutiqueHandler
import com.elmevia.neighborhood.web.handler.GetDanceHandler
import com.elmevia.neighborhood.web.handler.GetDefaultCategoryhandler
import com.elmevia.neighborhood.web.handler.GetFlowersHandler
import com.elmevia.neighborhood.web.handler.GetOrderHistoryHandler
import com.elmevia.neighborhood.web.handler.GetOrdersHandler
import com.elmevia.neighborhood.web.handler.GetProductsHandler
import com.elmevia.neighborhood.web.handler.GetToysHandler
import com.elmevia.neighborhood.web.handler.GetTutionHandler
import com.elmevia.neighborhood.web.handler.GetVegetablesHandler
import com.elmevia.neighborhood.web.handler.GetYogaHandler
import com.elmevia.neighborhood.web.handler.LoginHandler
import com.elmevia.neighborhood.web.handler.SendOtpHandler
import com.elmevia.neighborhood.web.handler.SendOtpResetHandler
import com.elmevia.neighborhood.web.handler.SetOrderStatusHandler
import com.elmevia.neighborhood.web.handler.SignUpHandler
import com.elmevia.neighborhood.web.handler.UpdateProfileHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each construction builds its own OkHttpClient, with its own connection pool and dispatcher, and
 * overwrites the shared mInstance. A second instance therefore replaces the first in the
 * companion, while any code still holding the old object keeps using the old client.
 */
class WebServices {
    /**
     * Retrofit-generated implementation of the Api interface, assigned once in init and used by
     * every method below. Its methods return reactive streams, and no request is made until one of
     * them is subscribed.
     */
    var api: Api


    /**
     * Runs on construction. The order matters: logging, timeouts and the JSON converter must be
     * set on their builders before the Retrofit instance is built, because the client and
     * converter are fixed when build() runs.
     */
    init {
        // Assigned first, so mInstance refers to this object even while the rest of init is still
        // running.
        mInstance = this
        val interceptor = HttpLoggingInterceptor()
        // Request bodies carry passwords and OTPs, so only headers are logged
        interceptor.level = HttpLoggingInterceptor.Level.HEADERS
        // Each of the three 60-second limits applies separately to connecting, reading and
        // writing. The read and write limits cover the gap between individual socket operations,
        // not the whole call, so a large multipart upload can take longer than 60 seconds in total
        // as long as data keeps moving.
        val okhttp = OkHttpClient.Builder()
        okhttp.connectTimeout(60, TimeUnit.SECONDS)
        okhttp.readTimeout(60, TimeUnit.SECONDS)
        okhttp.writeTimeout(60, TimeUnit.SECONDS)
        // Added as an application interceptor, so it sees each call once, as the app issued it,
        // rather than once per network hop or redirect.
        okhttp.addInterceptor(interceptor)
        // Lenient mode lets the converter accept JSON that strict Gson would reject, such as
        // unquoted names or single-quoted strings. Slightly malformed replies can then still map
        // to model objects instead of surfacing as errors in the error consumers.
        val gson: Gson = GsonBuilder().setLenient().create()
        // The RxJava 2 call adapter lets Api methods return Rx types, and the Gson converter maps
        // JSON replies onto the Api's declared model types. Retrofit rejects a base URL whose path
        // does not end in a slash, so Constants.BASE_URL has to keep its trailing slash.
        val retrofit: Retrofit = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okhttp.build())
            .baseUrl(Constants.BASE_URL)
            .build()
        // Creates a dynamic proxy that builds an HTTP call from each Api method's annotations when
        // the method is invoked.
        api = retrofit.create(Api::class.java)
    }

    /**
     * Global access point; other code reaches the shared Api through whichever WebServices was
     * built last.
     */
    companion object {
        /**
         * lateinit has no default, so reading mInstance before any WebServices has been
         * constructed throws UninitializedPropertyAccessException.
         */
        lateinit var mInstance: WebServices
    }


    /* ------------------------------------------------------------------------
       Auth API's
     ------------------------------------------------------------------------*/
    fun sendOtp(
        country: String,
        action: String,
        phone: String,
        type: String,
        handler: SendOtpHandler
    ) {
        // Every call in this class uses this pattern. subscribeOn moves the subscription, and with
        // it the blocking network request, onto the io scheduler wherever it sits in the chain.
        // observeOn hands the reply to the two consumers on the main thread, so handlers may
        // update views directly.
        api.sendOpt(country, action, phone, type)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(SendOtpSuccessConsumer(handler), SendOtpErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
       Cities
     ------------------------------------------------------------------------*/
    fun getCities(
        action: String,
        country: String,
        handler: CitiesHandler
    ) {
        // The country comes from the caller here rather than from SharedPref, so cities can be
        // fetched for any country the caller names, independent of the stored one.
        api.getCities(action, country)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(GetCitiesSuccessConsumer(handler), GetCitiesErrorConsumer(handler))
    }


    /**
     * Sends registration as one multipart request. Every text field becomes its own part and the
     * two optional documents become file parts, so the files and the fields travel together.
     */
    fun signUp(
        email: String,
        productType: String,
        password: String,
        action: String,
        phone: String,
        name: String,
        storeName: String,
        address: String,
        address1: String,
        deviceId: String,
        otp: String,
        latitude: String,
        longitude: String,
        service: String,
        selfDelivery: String,
        documentOne: File?,
        documentTwo: File?,
        country: String,
        city: String,
        handler: SignUpHandler
    ) {
        // Writes the country and city to logcat at error level under the tag ggnco. It has no
        // effect on the request itself.
        Log.e("ggnco", country + " " + city)
        // Each string is wrapped in a RequestBody with the multipart/form-data media type. Because
        // that type names no charset, OkHttp encodes the text as UTF-8. The form field name each
        // body is sent under is set by the Api method's annotations, not here.
        val emailBody = RequestBody.create(MediaType.parse("multipart/form-data"), email)
        val categoryBody = RequestBody.create(MediaType.parse("multipart/form-data"), productType)
        val passwordBody = RequestBody.create(MediaType.parse("multipart/form-data"), password)
        val actionBody = RequestBody.create(MediaType.parse("multipart/form-data"), action)
        val phoneBody = RequestBody.create(MediaType.parse("multipart/form-data"), phone)
        val nameBody = RequestBody.create(MediaType.parse("multipart/form-data"), name)
        val shopNameBody = RequestBody.create(MediaType.parse("multipart/form-data"), storeName)
        val addressBody = RequestBody.create(MediaType.parse("multipart/form-data"), address)
        val address1Body = RequestBody.create(MediaType.parse("multipart/form-data"), address1)
        val deviceBody = RequestBody.create(MediaType.parse("multipart/form-data"), deviceId)
        val otpBody = RequestBody.create(MediaType.parse("multipart/form-data"), otp)
        val latBody = RequestBody.create(MediaType.parse("multipart/form-data"), latitude)
        val lngBody = RequestBody.create(MediaType.parse("multipart/form-data"), longitude)
        val serviceBody = RequestBody.create(MediaType.parse("multipart/form-data"), service)
        val deliveryBody = RequestBody.create(MediaType.parse("multipart/form-data"), selfDelivery)
        // Country and city come in as arguments, unlike the catalogue calls, which read the stored
        // country.
        val countrybody = RequestBody.create(MediaType.parse("multipart/form-data"), country)
        val storeCityBody = RequestBody.create(MediaType.parse("multipart/form-data"), city)
        // Both file parts start as null and stay null when the matching File is null. A sign-up
        // without documents still makes the call, with null passed in those positions.
        var cnicPic: MultipartBody.Part? = null
        var taxpic: MultipartBody.Part? = null
        // The file is not read here. OkHttp streams its contents only when the request body is
        // written on the io thread, so the file must still exist and be readable at that point.
        if (documentOne != null) {
            val filePathBody = RequestBody.create(MediaType.parse("multipart/form-data"), documentOne)
            // The part goes under form name doc1 with the file's own name as its filename; for
            // example, a File ending in scan.jpg is sent with filename scan.jpg.
            cnicPic = MultipartBody.Part.createFormData("doc1", documentOne.name, filePathBody)
        }
        // Same handling for the second document, sent under form name doc2.
        if (documentTwo != null) {
            val filePathBody = RequestBody.create(MediaType.parse("multipart/form-data"), documentTwo)
            taxpic = MultipartBody.Part.createFormData("doc2", documentTwo.name, filePathBody)
        }
        // Arguments follow the Api method's parameter order, with the two file parts between the
        // delivery flag and the country. Swapping two RequestBody arguments would still compile
        // but would send values under the wrong field names, so this list must change together
        // with Api.registerUser.
        api.registerUser(
            emailBody,
            categoryBody,
            passwordBody,
            actionBody,
            phoneBody,
            nameBody,
            shopNameBody,
            addressBody,
            address1Body,
            deviceBody,
            otpBody,
            latBody,
            lngBody,
            serviceBody,
            deliveryBody,
            cnicPic,
            taxpic,
            countrybody,
            storeCityBody
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(SignUpSuccess(handler), SignUpError(handler))
    }

    /**
     * Login sends its values as plain strings with no multipart encoding, so how they go on the
     * wire is left to the annotations on Api.loginUser.
     */
    fun loginUser(
        password: String, action: String, phone: String, deviceId: String,
        otp: String, latitude: String, longitude: String, handler: LoginHandler
    ) {
        // Password, OTP, device id and location are passed through unchanged. Success and failure
        // reach the LoginHandler only through the two consumers on the main thread.
        api.loginUser(password, action, phone, deviceId, otp, latitude, longitude)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(LoginUserSuccessConsumer(handler), LoginUserErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
       Tuition API's
     ------------------------------------------------------------------------*/
    fun getTutionList(
        action: String,
        userId: String,
        handler: GetTutionHandler
    ) {
        // The country is read from SharedPref on every call rather than cached, so a change to the
        // stored value applies to the next request without rebuilding WebServices. Every method
        // below that sends a stored country repeats this read.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // Country comes first, then action and userId. The product, yoga, boutique, dance, bakery,
        // toys, flowers and vegetables list calls use the same three-argument order.
        api.getTution(country,action, userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(GetTutionListSuccessConsumer(handler), GetTutionListErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
       Products API's
     ------------------------------------------------------------------------*/
    fun getProductsList(
        action: String,
        userId: String,
        handler: GetProductsHandler
    ) {
        // Stored country for the product list, read fresh for this call.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // Same shape as the tuition list; only the Api method and the consumer pair wrapping the
        // handler differ.
        api.getProductsList(country,action,userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(GetProductsListSuccessConsumer(handler), GetProductsListErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
       Add Tution
     ------------------------------------------------------------------------*/
    fun addTution(
        action: String,
        name: String,
        userId: String,
        timeSlots: String,
        tutorName: String,
        price: String,
        description: String,
        subCategory: String,
        handler: AddTutionHandler
    ) {
        // Country for the new tuition entry, taken from the stored value and not from the caller.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // Sent as plain strings in the order country, action, name, userId, timeSlots, tutorName,
        // price, description, subCategory. Price stays a String, so the server gets whatever text
        // the caller built, for example "150" or "150.00".
        api.addTution(
            country,
            action,
            name,
            userId,
            timeSlots,
            tutorName,
            price,
            description,
            subCategory
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(AddTutionSuccessConsumer(handler), AddTutionErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
       Default Categories
     ------------------------------------------------------------------------*/
    fun getDefaultCategories(handler: GetDefaultCategoryhandler,country:String) {
        // The action is fixed to getdefaultcategory, so callers supply only the country. Unlike
        // most calls here, that country comes as an argument and not from SharedPref.
        api.getDefaultCategoeries(country,"getdefaultcategory")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(GetDefaultCategoriesSuccessConsumer(handler), GetDefaultCategoriesErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
       Sub categories
     ------------------------------------------------------------------------*/
    fun getSubCategoeries(catId: String, handler: GetDefaultCategoryhandler) {
        // Sub-categories use the stored country, while default categories use the one passed in,
        // so the two lists can come from different countries if the caller's value differs from
        // the stored one.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // The fixed action is getsubcategory, and catId picks the parent category. The same
        // GetDefaultCategoryhandler type serves both category calls, each with its own consumer
        // pair.
        api.getSubCategoeries(country,"getsubcategory", catId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(GetSubCategoeriesSuccessConsumer(handler), GetSubCategoeriesErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
       Delete Tution
     ------------------------------------------------------------------------*/
    fun deleteTution(
        action: String,
        tutionId: String,
        handler: DeleteTutionHandler
    ) {
        // Stored country read for the delete request.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // Deletes send country, action and the item's id. Yoga, boutique, dance, bakery, toys,
        // flowers, vegetables and products repeat this three-argument shape below.
        api.deleteTution(country,action, tutionId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(DeleteTutionSuccessConsumer(handler), DeleteTutionErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
       Yoga API's
     ------------------------------------------------------------------------*/
    fun getYogaList(
        action: String,
        userId: String,
        handler: GetYogaHandler
    ) {
        // Stored country for the yoga list.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // Same argument order as the other list calls: country, action, userId.
        api.getYogaList(country,action, userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(GetYogaListSuccessConsumer(handler), GetYogaListErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
       Add Yoga
     ------------------------------------------------------------------------*/
    fun addYoga(
        action: String,
        name: String,
        userId: String,
        timeSlots: String,
        price: String,
        description: String,
        subCategory: String,
        handler: AddYogaHandler
    ) {
        // Country read at call time, not when the yoga form was filled.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // Like addTution but without a tutor name: eight plain strings with subCategory last.
        api.addYoga(
            country,
            action,
            name,
            userId,
            timeSlots,
            price,
            description,
            subCategory
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(AddYogaSuccessConsumer(handler), AddYogaErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
       Delete Yoga
     ------------------------------------------------------------------------*/
    fun deleteYoga(
        action: String,
        yogaId: String,
        handler: DeleteYogaHandler
    ) {
        // Stored country for the yoga delete.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // yogaId is passed as a string in the id position, after country and action.
        api.deleteYoga(country,action, yogaId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(DeleteYogaSuccessConsumer(handler), DeleteYogaErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
       update profile
     ------------------------------------------------------------------------*/
    fun updateProfile(
        price: String,
        imageFile: File?,
        action: String,
        userId: String,
        hander: UpdateProfileHandler
    ) {
        // image stays null when no file is given. The call is then made with null for the picture
        // part while the text parts are still sent.
        var image: MultipartBody.Part? = null
        if (imageFile != null) {
            val imageBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), imageFile)
            // This is the only upload here that uses form name pic. The other single-image uploads
            // use image and sign-up uses doc1 and doc2, so the server sees a different field name
            // per endpoint.
            image = MultipartBody.Part.createFormData("pic", imageFile.name, imageBody)
        }
        // The stored country is needed before the multipart bodies are built, because it is sent
        // as one of them.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // Wrapped like the other fields so it travels as a part of the same multipart request.
        val countryBody = RequestBody.create(MediaType.parse("multipart/form-data"), country)
        val priceBody = RequestBody.create(MediaType.parse("multipart/form-data"), price)
        val actionBody = RequestBody.create(MediaType.parse("multipart/form-data"), action)
        val userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), userId)

        // Order here is price, country, action, userId, image. This differs from the add methods,
        // where country comes first, and must match Api.updateProfile's parameters.
        api.updateProfile(priceBody, countryBody,actionBody, userIdBody, image)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(UpdateProfileSuccess(hander), UpdateProfileError(hander))
    }

    /* ------------------------------------------------------------------------
       Add Boutique
     ------------------------------------------------------------------------*/
    fun addBoutique(
        imageFile: File?,
        action: String,
        name: String,
        userId: String,
        type: String,
        size: String,
        price: String,
        description: String,
        color: String,
        subCategory: String,
        hander: AddBoutiqueHandler
    ) {
        // As in updateProfile, a null file leaves image null and only the text parts carry data.
        var image: MultipartBody.Part? = null
        if (imageFile != null) {
            val imageBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), imageFile)
            image = MultipartBody.Part.createFormData("image", imageFile.name, imageBody)

        }

        // Every text field becomes its own part, so type, size and color reach the server as
        // separate fields and not as one combined value.
        val actionBody = RequestBody.create(MediaType.parse("multipart/form-data"), action)
        val userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), userId)
        val nameBofy = RequestBody.create(MediaType.parse("multipart/form-data"), name)
        val typeBody = RequestBody.create(MediaType.parse("multipart/form-data"), type)
        val sizeBody = RequestBody.create(MediaType.parse("multipart/form-data"), size)
        val priceBody = RequestBody.create(MediaType.parse("multipart/form-data"), price)
        val desBody = RequestBody.create(MediaType.parse("multipart/form-data"), description)
        val colorBody = RequestBody.create(MediaType.parse("multipart/form-data"), color)
        val subCategoryBody = RequestBody.create(MediaType.parse("multipart/form-data"), subCategory)

        // The country is read after the other fields. Read order has no effect; only its position
        // in the Api call matters.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        val countryBody = RequestBody.create(MediaType.parse("multipart/form-data"), country)


        // Eleven arguments with country first. The image comes tenth, just before subCategoryBody,
        // which is last, matching Api.addBoutique's parameter order.
        api.addBoutique(
            countryBody,
            actionBody,
            nameBofy,
            userIdBody,
            typeBody,
            sizeBody,
            priceBody,
            desBody,
            colorBody,
            image,
            subCategoryBody
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(AddBoutiqueSuccessConsumer(hander), AddBoutiqueErrorConsumer(hander))
    }

    /* ------------------------------------------------------------------------
       Boutique API's
     ------------------------------------------------------------------------*/
    fun getBoutiqueList(
        action: String,
        userId: String,
        handler: GetBoutiqueHandler
    ) {
        // Stored country for the boutique list.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // Same country, action, userId order as the other list calls.
        api.getBoutiqueList(country,action, userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(GetBoutiqueListSuccessConsumer(handler), GetBoutiqueListErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
       delete boutique
     ------------------------------------------------------------------------*/
    fun deleteBoutique(
        action: String,
        boutiqueId: String,
        handler: DeleteBoutiqueHandler
    ) {
        // Stored country for the boutique delete.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // boutiqueId goes in the id position after country and action.
        api.deleteBoutique(country,action, boutiqueId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(DeleteBoutiqueSuccessConsumer(handler), DeleteBoutiqueErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
       Add Dance
     ------------------------------------------------------------------------*/
    fun addDance(
        action: String,
        name: String,
        userId: String,
        timeSlots: String,
        price: String,
        description: String,
        subCategory: String,
        handler: AddDanceHandler
    ) {
        // Stored country for the dance entry.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // Same eight string values in the same order as addYoga; only the Api method and consumers
        // differ.
        api.addDance(
            country,
            action,
            name,
            userId,
            timeSlots,
            price,
            description,
            subCategory
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(AddDanceSuccessConsumer(handler), AddDanceErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
       Dance API's
     ------------------------------------------------------------------------*/
    fun getDanceList(
        action: String,
        userId: String,
        handler: GetDanceHandler
    ) {
        // Stored country for the dance list.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // Replies reach the GetDanceHandler through its own consumer pair on the main thread.
        api.getDanceList(country,action, userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(GetDanceListSuccessConsumer(handler), GetDanceListErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
       delete Dance
     ------------------------------------------------------------------------*/
    fun deleteDance(
        action: String,
        danceId: String,
        handler: DeleteDanceHandler
    ) {
        // Stored country for the dance delete.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // danceId fills the id position after country and action.
        api.deleteDance(country,action, danceId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(DeleteDanceSuccessConsumer(handler), DeleteDanceErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
       Bakery API's
     ------------------------------------------------------------------------*/
    fun getBakeryList(
        action: String,
        userId: String,
        handler: GetBakeryHandler
    ) {
        // Stored country for the bakery list.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // Same three-argument list request as the other categories.
        api.getBakeryList(country,action, userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(GetBakeryListSuccessConsumer(handler), GetBakeryListErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
      Add Bakery
    ------------------------------------------------------------------------*/
    fun addBakery(
        imageFile: File?,
        action: String,
        name: String,
        userId: String,
        size: String,
        price: String,
        description: String,
        subCategory: String,
        hander: AddBakeryHandler
    ) {
        // A null file leaves image null; the text parts below are still built and sent.
        var image: MultipartBody.Part? = null
        if (imageFile != null) {
            val imageBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), imageFile)
            // Sent under form name image with the file's own name as its filename.
            image = MultipartBody.Part.createFormData("image", imageFile.name, imageBody)

        }

        // Bakery adds a size field that the toys and flowers uploads do not have.
        val actionBody = RequestBody.create(MediaType.parse("multipart/form-data"), action)
        val userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), userId)
        val nameBofy = RequestBody.create(MediaType.parse("multipart/form-data"), name)
        val sizeBody = RequestBody.create(MediaType.parse("multipart/form-data"), size)
        val priceBody = RequestBody.create(MediaType.parse("multipart/form-data"), price)
        val desBody = RequestBody.create(MediaType.parse("multipart/form-data"), description)
        val subCategoryBody = RequestBody.create(MediaType.parse("multipart/form-data"), subCategory)
        // Country read at call time and wrapped as a part below.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        val countryBody = RequestBody.create(MediaType.parse("multipart/form-data"), country)

        // Nine arguments: country, action, name, userId, size, price, description, then the
        // optional image and subCategory last.
        api.addBakery(countryBody,actionBody, nameBofy, userIdBody, sizeBody, priceBody, desBody, image,subCategoryBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(AddBakerySuccessConsumer(hander), AddBakeryErrorConsumer(hander))
    }

    /* ------------------------------------------------------------------------
       delete Bakery
     ------------------------------------------------------------------------*/
    fun deleteBakery(
        action: String,
        bakeryId: String,
        handler: DeleteBakeryHandler
    ) {
        // Stored country for the bakery delete.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // bakeryId fills the id position.
        api.deleteBakery(country,action, bakeryId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(DeleteBakerySuccessConsumer(handler), DeleteBakeryErrorConsumer(handler))
    }



    /* ------------------------------------------------------------------------
       Toys API's
     ------------------------------------------------------------------------*/
    fun getToysList(
        action: String,
        userId: String,
        handler: GetToysHandler
    ) {
        // Stored country for the toys list.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // Same country, action, userId order as the other list calls.
        api.getToysList(country,action, userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(GetToysListSuccessConsumer(handler), GetToysListErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
      Add Toys
    ------------------------------------------------------------------------*/
    fun addToys(
        imageFile: File?,
        action: String,
        name: String,
        userId: String,
        price: String,
        description: String,
        subCategory: String,
        hander: AddToysHandler
    ) {
        // A null file leaves image null and the request carries text parts only.
        var image: MultipartBody.Part? = null
        if (imageFile != null) {
            val imageBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), imageFile)
            image = MultipartBody.Part.createFormData("image", imageFile.name, imageBody)

        }

        // Like addBakery without size, so only name, price, description and subCategory describe
        // the item.
        val actionBody = RequestBody.create(MediaType.parse("multipart/form-data"), action)
        val userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), userId)
        val nameBofy = RequestBody.create(MediaType.parse("multipart/form-data"), name)
        val priceBody = RequestBody.create(MediaType.parse("multipart/form-data"), price)
        val desBody = RequestBody.create(MediaType.parse("multipart/form-data"), description)
        val subCategoryBody = RequestBody.create(MediaType.parse("multipart/form-data"), subCategory)
        // Country read at call time.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        val countryBody = RequestBody.create(MediaType.parse("multipart/form-data"), country)

        // Eight arguments, with the image seventh and the sub-category last.
        api.addToys(countryBody,actionBody, nameBofy, userIdBody, priceBody, desBody, image,subCategoryBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(AddToysSuccessConsumer(hander), AddToysErrorConsumer(hander))
    }

    /* ------------------------------------------------------------------------
       delete Toys
     ------------------------------------------------------------------------*/
    fun deleteToys(
        action: String,
        toyId: String,
        handler: DeleteToysHandler
    ) {
        // Stored country for the toy delete.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // toyId fills the id position after country and action.
        api.deleteToys(country,action, toyId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(DeleteToysSuccessConsumer(handler), DeleteToysErrorConsumer(handler))
    }


    /* ------------------------------------------------------------------------
       Flowers API's
     ------------------------------------------------------------------------*/
    fun getFlowers(
        action: String,
        userId: String,
        handler: GetFlowersHandler
    ) {
        // Stored country for the flowers list.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // Same three-argument list shape as the other categories.
        api.getFlowers(country,action, userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(GetFlowersSuccessConsumer(handler), GetFlowersErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
      Add FLowers
    ------------------------------------------------------------------------*/
    fun addFlowers(
        imageFile: File?,
        action: String,
        name: String,
        userId: String,
        price: String,
        description: String,
        subCategory: String,
        hander: AddFlowerHandler
    ) {
        // A null file leaves image null; the text parts are still sent.
        var image: MultipartBody.Part? = null
        if (imageFile != null) {
            val imageBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), imageFile)
            image = MultipartBody.Part.createFormData("image", imageFile.name, imageBody)

        }

        val actionBody = RequestBody.create(MediaType.parse("multipart/form-data"), action)
        val userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), userId)
        val nameBofy = RequestBody.create(MediaType.parse("multipart/form-data"), name)
        val priceBody = RequestBody.create(MediaType.parse("multipart/form-data"), price)
        val desBody = RequestBody.create(MediaType.parse("multipart/form-data"), description)
        // The sub-category travels as text even though it identifies a category; the server
        // receives whatever string the caller passed.
        val subcatidBody = RequestBody.create(MediaType.parse("multipart/form-data"), subCategory)
        // Country read at call time.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        val countryBody = RequestBody.create(MediaType.parse("multipart/form-data"), country)

        // Same eight-part layout as addToys, with the image seventh.
        api.addFlowers(countryBody,actionBody, nameBofy, userIdBody, priceBody, desBody, image,subcatidBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(AddFlowersSuccessConsumer(hander), AddFlowersErrorConsumer(hander))
    }

    /* ------------------------------------------------------------------------
       delete Flowers
     ------------------------------------------------------------------------*/
    fun deleteFlower(
        action: String,
        flowerId: String,
        handler: DeleteFlowersHandler
    ) {
        // Stored country for the flower delete.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // Note the Api method name is deleteFlowers while this wrapper is deleteFlower; callers
        // use the wrapper name.
        api.deleteFlowers(country,action, flowerId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(DeleteFlowerSuccessConsumer(handler), DeleteFlowerErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
          Vegetables API's
        ------------------------------------------------------------------------*/
    fun getVegetables(
        action: String,
        userId: String,
        handler: GetVegetablesHandler
    ) {
        // Stored country for the vegetables list.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // Same country, action, userId order as the other list calls.
        api.getVegetables(country,action, userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(GetVegetablesSuccessConsumer(handler), GetVegetablesErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
          Add product
        ------------------------------------------------------------------------*/
    fun addProducts(
        action: String,
        name: String,
        userId: String,
        price: Int,
        description: String,
        cat_id: Int,
        subcatid: Int,
        imageFile: File?,
        subcatname: String,
        hander: AddProductHandler
    ) {
        var image: MultipartBody.Part? = null
        if (imageFile != null) {
            val imageBody =
                RequestBody.create(MediaType.parse("image/*"), imageFile)
            image = MultipartBody.Part.createFormData("image", imageFile.name, imageBody)
        }
        val actionBody = RequestBody.create(MediaType.parse("multipart/form-data"), action)
        val userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), userId)
        // cat_id arrives as an Int and is sent as decimal text; for example, 12 becomes the part
        // body "12".
        val catBofy = RequestBody.create(MediaType.parse("multipart/form-data"), cat_id.toString())
        // subcatid is converted the same way; -1 would be sent as "-1", since no range check is
        // made here.
        val subcatBofy = RequestBody.create(MediaType.parse("multipart/form-data"), subcatid.toString())

        val nameBofy = RequestBody.create(MediaType.parse("multipart/form-data"), name)
        // price is an Int here, so a fractional price cannot be passed; 250 is sent as "250".
        val priceBody = RequestBody.create(MediaType.parse("multipart/form-data"), price.toString())
        val desBody = RequestBody.create(MediaType.parse("multipart/form-data"), description)
        // The sub-category name is sent alongside the numeric subcatid, so both an id and a name
        // reach the server.
        val subCatBody = RequestBody.create(MediaType.parse("multipart/form-data"), subcatname)
        // Country read at call time.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        val countryBody = RequestBody.create(MediaType.parse("multipart/form-data"), country)

        // Ten arguments with the image last. It differs from the nine-argument call in the other
        // addProducts only by catBofy, which sits between userIdBody and subcatBofy.
        api.addProduct(countryBody,actionBody, userIdBody, catBofy, subcatBofy, nameBofy, desBody, priceBody, subCatBody,image)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(AddProductsSuccessConsumer(hander), AddProductsErrorConsumer(hander))
    }

    fun addProductsBundle(
        request: List<AddProductApiRequest>,
        hander: AddProductHandler
    ) {
        // The whole list is serialised with a fresh default Gson into one JSON array string. Two
        // requests become "[{...},{...}]", and an empty list becomes "[]", which is still sent.
        val bundleString = Gson().toJson(request)
        val jsonbody = RequestBody.create(MediaType.parse("multipart/form-data"),bundleString)
        // The action is fixed to addBulkProducts and sent as a part too, so this call carries
        // exactly two parts and no country or user id.
        val action = RequestBody.create(MediaType.parse("multipart/form-data"), "addBulkProducts")
        api.addProductsBundle(action, jsonbody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(AddProductsBundleSuccessConsumer(hander), AddProductsBundleErrorConsumer(hander))
    }

    /* ------------------------------------------------------------------------
          Update product
        ------------------------------------------------------------------------*/
    fun updateProducts(
        productid:String,
        action: String,
        name: String,
        userId: String,
        price: String,
        description: String,
        imageFile: File?,
        hander: AddProductHandler
    ) {
        var image: MultipartBody.Part? = null
        if (imageFile != null) {
            val imageBody =
                RequestBody.create(MediaType.parse("image/*"), imageFile)
            image = MultipartBody.Part.createFormData("image", imageFile.name, imageBody)
        }
        // productid is the first argument, so the Api call can name the product being changed. No
        // category or sub-category parts are sent from here.
        val productidbody = RequestBody.create(MediaType.parse("multipart/form-data"), productid)
        val actionBody = RequestBody.create(MediaType.parse("multipart/form-data"), action)
        val userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), userId)
        val nameBofy = RequestBody.create(MediaType.parse("multipart/form-data"), name)
        // Unlike addProducts, price is a String here and goes through unconverted.
        val priceBody = RequestBody.create(MediaType.parse("multipart/form-data"), price)
        val desBody = RequestBody.create(MediaType.parse("multipart/form-data"), description)
        // Country read at call time.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)
        val countryBody = RequestBody.create(MediaType.parse("multipart/form-data"), country)
        // Order is productid, country, action, userId, name, description, price, image, and must
        // match Api.updateProduct.
        api.updateProduct(productidbody,countryBody,actionBody, userIdBody, nameBofy, desBody, priceBody, image)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(UpdateProductsSuccess(hander), UpdateProductsError(hander))
    }

    /* ------------------------------------------------------------------------
          Add product without category id
        ------------------------------------------------------------------------*/
    fun addProducts(
        action: String,
        name: String,
        userId: String,
        price: Int,
        description: String,
        subcatid: Int,
        imageFile: File?,
        subcatname: String,
        hander: AddProductHandler
    ) {
        // This overload differs from the one above only by the missing cat_id. Kotlin picks it by
        // argument count and types: a call with one Int after description lands here, while two
        // Ints land in the other overload.
        var image: MultipartBody.Part? = null
        if (imageFile != null) {
            val imageBody =
                RequestBody.create(MediaType.parse("image/*"), imageFile)
            image = MultipartBody.Part.createFormData("image", imageFile.name, imageBody)
        }
        val actionBody = RequestBody.create(MediaType.parse("multipart/form-data"), action)
        val userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), userId)
        // subcatid is sent as decimal text, with no category id beside it.
        val subcatBofy = RequestBody.create(MediaType.parse("multipart/form-data"), subcatid.toString())

        val nameBofy = RequestBody.create(MediaType.parse("multipart/form-data"), name)
        // price goes from Int to text as in the other overload.
        val priceBody = RequestBody.create(MediaType.parse("multipart/form-data"), price.toString())
        val desBody = RequestBody.create(MediaType.parse("multipart/form-data"), description)
        val subCatBody = RequestBody.create(MediaType.parse("multipart/form-data"), subcatname)
        // Country read at call time.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        val countryBody = RequestBody.create(MediaType.parse("multipart/form-data"), country)

        // Nine arguments, matching the other addProducts call minus the category body. It reports
        // through its own consumer pair to the same AddProductHandler type.
        api.addProduct(countryBody,actionBody, userIdBody, subcatBofy, nameBofy, desBody, priceBody, subCatBody,image)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(AddProductsWithoutCategorySuccessConsumer(hander), AddProductsWithoutCategoryErrorConsumer(hander))
    }

    /* ------------------------------------------------------------------------
      Add vegetables
    ------------------------------------------------------------------------*/
    fun addVegetables(
        imageFile: File?,
        action: String,
        name: String,
        userId: String,
        price: String,
        description: String,
        subCategory: String,
        hander: AddVegetablesHandler
    ) {
        // A null file leaves image null. Unlike addProducts, the file part here is labelled
        // multipart/form-data.
        var image: MultipartBody.Part? = null
        if (imageFile != null) {
            val imageBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), imageFile)
            image = MultipartBody.Part.createFormData("image", imageFile.name, imageBody)

        }
        // Here the country is read before the other fields; the position in the Api call is what
        // matters.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        val countryBody = RequestBody.create(MediaType.parse("multipart/form-data"), country)
        val actionBody = RequestBody.create(MediaType.parse("multipart/form-data"), action)
        val userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), userId)
        val nameBofy = RequestBody.create(MediaType.parse("multipart/form-data"), name)
        val priceBody = RequestBody.create(MediaType.parse("multipart/form-data"), price)
        val desBody = RequestBody.create(MediaType.parse("multipart/form-data"), description)
        // The sub-category comes as a String and is sent unchanged.
        val subCatBody = RequestBody.create(MediaType.parse("multipart/form-data"), subCategory)

        // Same eight-part layout as addToys and addFlowers, with the image seventh and the
        // sub-category last.
        api.addVegetables(countryBody,actionBody, nameBofy, userIdBody, priceBody, desBody, image,subCatBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(AddVegetablesSuccessConsumer(hander), AddVegetablesErrorConsumer(hander))
    }

    /* ------------------------------------------------------------------------
       delete vegetable
    ------------------------------------------------------------------------*/
    fun deleteVegetables(
        action: String,
        vegetableId: String,
        handler: DeleteVegetablesHandler
    ) {
        // Stored country for the vegetable delete.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // vegetableId fills the id position after country and action.
        api.deleteVegetables(country,action, vegetableId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(DeleteVegetablesSuccessConsumer(handler), DeleteVegetablesErrorConsumer(handler))
    }




    /* ------------------------------------------------------------------------
       Get Orders API's
    ------------------------------------------------------------------------*/
    fun getOrders(
        deviceId: String,
        action: String,
        userId: String,
        handler: GetOrdersHandler
    ) {
        // Stored country for the order list.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // deviceId comes first, ahead of the country, unlike the other list calls.
        api.getOrders(deviceId,country,action, userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(GetOrdersSuccessConsumer(handler), GetOrdersErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
       Update address
    ------------------------------------------------------------------------*/
    fun updateAddress(
        address: String,
        addressLine: String,
        latitude: String,
        longtitude: String,
        action: String,
        userId: String,
        handler: UpdateProfileHandler
    ) {
        // Plain strings with no stored country. Latitude and longtitude are sent last and as text,
        // so their precision is whatever the caller formatted. The reply goes through
        // address-specific consumers to an UpdateProfileHandler.
        api.updateAddress(address,addressLine,action, userId,latitude,longtitude)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(UpdateAddressSuccess(handler), UpdateAddressError(handler))

    }

    /* ------------------------------------------------------------------------
   Shop status
------------------------------------------------------------------------*/
    fun changeshopstatus(
        status: String,
        action: String,
        userid:String,
        handler: UpdateProfileHandler
    ) {
        // Also sends no country. status is passed through unchanged as a string, and the reply
        // reaches the same UpdateProfileHandler type used by profile and address updates.
        api.changeshopstatus(status,action,userid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(ChangeShopStatusSuccessConsumer(handler), ChangeShopStatusErrorConsumer(handler))

    }

    /* ------------------------------------------------------------------------
    Order history
     ------------------------------------------------------------------------*/
    fun getOrdersHistory(
        action: String,
        userId: String,
        handler: GetOrderHistoryHandler
    ) {
        // Stored country for the order history.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // Same country, action, userId order as the list calls, with its own history consumer
        // pair.
        api.getOrdersHistory(country,action, userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(GetOrdersHistorySuccessConsumer(handler), GetOrdersHistoryErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
  Order status
   ------------------------------------------------------------------------*/
    fun setOrderStatus(
        action: String,
        userId: String,
        time: String,
        status: String,
        deliveryType: String,
        handler: SetOrderStatusHandler
    ) {
        // Stored country for the status change.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // Sends country, action, userId, time and status in that order.
        api.setOrders(country,action, userId, time, status)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(SetOrderStatusSuccess(handler), SetOrderStatusError(handler))
    }

    /* ------------------------------------------------------------------------
  Reject order
   ------------------------------------------------------------------------*/
    fun rejectOrder(
        orderid: String,
        handler: SetOrderStatusHandler
    ) {
        // "3" is the rejected status code
        api.rejectOrder("rejectorder", orderid, "3")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(RejectOrderSuccessConsumer(handler), RejectOrderErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
  Ready for pickup
   ------------------------------------------------------------------------*/
    fun readyforpickup(
        orderid: String,
        handler: SetOrderStatusHandler
    ) {
        // "5" is the ready-for-pickup status code
        api.readyforpickup("readyforpickup", orderid, "5")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(ReadyForPickupSuccessConsumer(handler), ReadyForPickupErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
  Delete product
   ------------------------------------------------------------------------*/
    fun deleteProduct(
        action: String,
        productid: String,
        handler: SetOrderStatusHandler
    ) {
        // Stored country for the product delete.
        var country = SharedPref.getInstance().getString(Constants.COUNTRY)

        // Product deletion reports through SetOrderStatusHandler, the same handler type as the
        // order status calls, with its own consumer pair.
        api.deleteProduct(country,action, productid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(DeleteProductSuccessConsumer(handler), DeleteProductErrorConsumer(handler))
    }

    /* ------------------------------------------------------------------------
   Forget password
------------------------------------------------------------------------*/
    fun sendOtpReset(phone: String, handler: SendOtpResetHandler) {
        // Only the phone and the fixed action forgetpasswordotp are sent, with no country or
        // device id.
        api.sendOtpReset(phone, "forgetpasswordotp")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(SendOtpResetSuccess(handler), SendOtpResetError(handler))
    }

    /**
     * Shares the SendOtpResetHandler type with sendOtpReset, but replies go through a separate
     * consumer pair.
     */
    fun resetPassword(phone: String, password: String, handler: SendOtpResetHandler) {
        // The fixed action resetPassword sits between phone and password in the Api argument
        // order.
        api.resetPassword(phone, "resetPassword", password)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(ResetPasswordSuccessConsumer(handler), ResetPasswordErrorConsumer(handler))
    }
}
