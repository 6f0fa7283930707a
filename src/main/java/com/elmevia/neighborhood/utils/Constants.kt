/*
 * Gathers the app's shared values: the app name, the base URL, request codes, item keys,
 * preference keys and endpoint names. Each property without a const initializer gets its value in
 * the init block, which runs once, in textual order, when the object is first used. Properties
 * declared var can be reassigned by any caller at runtime, so later readers see the newest value
 * rather than the one set here. FilesFunctions reads APP_NAME to name image files.
 */
package com.elmevia.neighborhood.utils

object Constants {
    var APP_NAME: String
    var BASE_URL: String

    /**
     * The five request codes are 1 to 5 and all distinct, so a result callback can tell which
     * request returned; a new code should not reuse one of them.
     */
    val GALLERY_INTENT: Int
    val CAMERA_INTENT: Int
    /**
     * Its initializer sets 0 before init runs; init then sets 4, so every reader after loading
     * sees 4.
     */
    var REQUEST_CHECK_LOCATION_STATUS: Int = 0
    val REQUEST_PERMISSION: Int
    val REQUEST_PERMISSION_SETTING: Int

    /**
     * These are const val, so each string is inlined at compile time wherever it is used.
     */
    const val CLICKED_ITEM_TIME: String = "Time"
    const val CLICKED_ITEM_TUTOR: String = "Tutor"
    const val CLICKED_ITEM_TIME_SLOT: String = "TimeSlot"
    const val CLICKED_ITEM_TYPE: String = "type"
    const val CLICKED_ITEM_SIZE: String = "size"
    const val CLICKED_ITEM_COLOR: String = "color"
    const val CLICKED_ITEM_PRICE: String = "price"


    /**
     * PREF_NAME holds the same string as APP_NAME but is a separate property, so changing one
     * leaves the other as it is.
     */
    var PREF_NAME: String
    var USER_ID: String
    var USER_NAME: String
    var USER_STORE_NAME: String
    var USER_PROFILE_PIC: String
    var USER_SERVICE: String
    var USER_ADDRESS: String
    var USER_PHONE: String


    var SEND_OTP: String
    var SIGN_UP: String
    var LOGIN: String
    var GET_TUTIONS: String
    var ADD_TUTIONS: String
    var DELETE_TUTION: String
    var GET_YOGA: String
    var ADD_YOGA: String
    var DELETE_YOGA: String
    var ADD_BOUTIQUE: String
    var DELETE_BOUTIQUE: String
    var GET_BOUTIQUE: String
    var GET_DANCE: String
    var ADD_DANCE: String
    var DELETE_DANCE: String
    var ADD_BAKERY: String
    var GET_BAKERY: String
    var DELETE_BAKERY: String
    var ADD_TOY: String
    var GET_TOYS: String
    var DELETE_TOY: String
    val ADD_FLOWERS: String
    val GET_FLOWERS: String
    val DELETE_FLOWER: String
    val GET_VEGETABLES: String
    val ADD_VEGETABLES: String
    val DELETE_VEGETABLES: String

    var UPDATE: String
    var updateprofile  : String

    var GET_PRODUCTS: String
    var ADD_PRODUCTS: String
    var DELETE_PRODUCT: String

    var GET_ORDER: String
    var GET_ORDER_STATUS: String

    val DEL_CHARGES: String
    val purchNag: String
    val ISONLINE: String
    val USER_ADDRESS_LINE: String

    val  DEL_TYPE : String
    val  COUNTRY : String
    val  LANGUAGE : String
    val  CURRENCY : String

    init {
        APP_NAME = "TownLabourNeighbourHood"


        // The system property neighborhood.baseUrl, when set, replaces the coded URL. The trailing
        // slash matters if the endpoint names below are resolved against this as
        // relative paths: without it, the last segment would be replaced.
        BASE_URL = System.getProperty("neighborhood.baseUrl") ?: "https://service.example/api/nh/"

        GALLERY_INTENT = 1
        CAMERA_INTENT = 2
        REQUEST_PERMISSION_SETTING = 3
        REQUEST_CHECK_LOCATION_STATUS = 4
        REQUEST_PERMISSION = 5
        // These keys hold exactly their own names as values, for example DEL_CHARGES is
        // "DEL_CHARGES".
        DEL_CHARGES ="DEL_CHARGES"
        purchNag = "purchNag"
        ISONLINE = "ISONLINE"

        USER_ADDRESS_LINE = "USER_ADDRESS_LINE"

        DEL_TYPE = "DEL_TYPE"
        COUNTRY = "COUNTRY"
        LANGUAGE = "LANGUAGE"
        CURRENCY = "CURRENCY"


        PREF_NAME = "TownLabourNeighbourHood"
        USER_ID = "userId"
        USER_NAME = "userName"
        USER_STORE_NAME = "userStoreName"
        USER_PROFILE_PIC = "userProfilePic"
        USER_SERVICE = "userService"
        USER_ADDRESS = "userAddress"
        USER_PHONE = "userPhone"


        // Endpoint names are bare segments with no leading slash. Several differ in spelling from
        // their property names, such as DELETE_TUTION set to deletetutions, so trace an endpoint
        // by its value rather than its name.
        SEND_OTP = "sendotp"
        SIGN_UP = "signup"
        LOGIN = "login"
        GET_TUTIONS = "gettutions"
        ADD_TUTIONS = "addtutions"
        DELETE_TUTION = "deletetutions"
        GET_YOGA = "getyoga"
        ADD_YOGA = "addyoga"
        DELETE_YOGA = "deleteyoga"
        ADD_BOUTIQUE = "addboutique"
        DELETE_BOUTIQUE = "deleteboutique"
        GET_BOUTIQUE = "getboutique"
        GET_DANCE = "getdance"
        ADD_DANCE = "adddance"
        DELETE_DANCE = "deletedance"
        ADD_BAKERY = "addbakery"
        GET_BAKERY = "getbakery"
        DELETE_BAKERY = "deletebakery"
        ADD_TOY = "addtoys"
        GET_TOYS = "gettoys"
        DELETE_TOY = "deletetoys"

        ADD_FLOWERS = "addflowers"
        GET_FLOWERS = "getflowers"
        DELETE_FLOWER = "deleteflowers"

        GET_VEGETABLES = "getvegetables"
        ADD_VEGETABLES = "addvegetables"
        DELETE_VEGETABLES = "deletevegetables"

        UPDATE = "update"
        updateprofile = "updateprofile"

        // Unlike the lowercase names above, getProducts and DeleteProduct keep mixed case exactly
        // as written.
        GET_PRODUCTS = "getProducts"
        ADD_PRODUCTS = "addProducts"
        DELETE_PRODUCT = "DeleteProduct"

        GET_ORDER = "getorder"
        GET_ORDER_STATUS = "getorderstatus"

    }


}
