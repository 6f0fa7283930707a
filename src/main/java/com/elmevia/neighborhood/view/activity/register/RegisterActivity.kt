/*
 * Registers a store owner, from the first location fix to a stored session. onCreate starts a
 * Handler loop that polls the inherited latitude; once it is non-zero, the loop reverse-geocodes
 * it, sets the country code and asks the presenter for categories and cities, whose callbacks
 * build the two adapters. Continue checks the form and asks the presenter to send an OTP. The
 * reply starts a 60-second countdown and opens a dialog whose Verify button compares the typed
 * digits with the returned code and then calls signUp. A successful sign-up saves the user in
 * SharedPref and opens HomeActivity. The location loop and the countdown share one
 * handler/runnable pair, so whichever task is current is the one that gets cancelled.
 */
package com.elmevia.neighborhood.view.activity.register

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.hbb20.CountryCodePicker
import com.squareup.picasso.Picasso
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.cityResponse.CityResponse
import com.elmevia.neighborhood.model.getDefaultCategory.GetDefaultCategory
import com.elmevia.neighborhood.model.sendOtp.SendOtpResponse
import com.elmevia.neighborhood.model.signUp.SignUpResponse
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.FilesFunctions
import com.elmevia.neighborhood.utils.FrequentFunctions
import com.elmevia.neighborhood.utils.SharedPref
import com.elmevia.neighborhood.utils.Validations
import com.elmevia.neighborhood.view.activity.BaseActivity
import com.elmevia.neighborhood.view.activity.MyWebViewActivity
import com.elmevia.neighborhood.view.activity.home.HomeActivity
import com.elmevia.neighborhood.view.activity.register.adapter.CategoryAdapter
import com.elmevia.neighborhood.view.activity.register.adapter.CityAdapter
import com.elmevia.neighborhood.view.activity.register.presenter.RegisterActivityHandler
import com.elmevia.neighborhood.view.activity.register.presenter.RegisterActivityPresenter
import com.elmevia.neighborhood.view.activity.register.view.RegisterActivityView
import com.townlabour.com.newDesign.placepicker.AddressData
import com.townlabour.com.newDesign.placepicker.MapType
import com.townlabour.com.newDesign.placepicker.PlacePicker

import java.io.File

/**
 * Serves as the text watcher and key listener for the four OTP boxes, as the presenter's view
 * callbacks, and as the click handler for the service popup.
 */
class RegisterActivity : BaseActivity(), TextWatcher, View.OnKeyListener,
    RegisterActivityView, CategoryAdapter.ItemClickHandler {
    /**
     * Assigned only in onSuccessfullyGetCategories, so reading it before the categories arrive
     * throws; the service picker guards against that with isInitialized.
     */
    lateinit var adapter: CategoryAdapter
    /**
     * Null until the first OTP reply; each later reply dismisses the old dialog and replaces it.
     */
    var otpDialog: Dialog? = null
    /**
     * Assigned when the cities arrive; Verify uses it to map the spinner position to a city id.
     */
    lateinit var cityAdapter: CityAdapter
    /**
     * Shared by the location loop and the OTP countdown; handlerCheckLocation, handlerForTime and
     * onDestroy all cancel through this pair, so it must always hold the most recently posted
     * task.
     */
    lateinit var handler: Handler;
    lateinit var runnable: Runnable

    @BindView(R.id.typeRG)
    lateinit var typeRG: RadioGroup

    @BindView(R.id.doc1IV)
    lateinit var doc1IV: AppCompatImageView

    @BindView(R.id.doc2IV)
    lateinit var doc2IV: AppCompatImageView

    @BindView(R.id.checkBox)
    lateinit var checkBox: CheckBox

    @BindView(R.id.placeholderDoc1LL)
    lateinit var placeholderDoc1LL: LinearLayout

    @BindView(R.id.placeholderDoc2LL)
    lateinit var placeholderDoc2LL: LinearLayout

    @BindView(R.id.privacyLL)
    lateinit var privacyLL: LinearLayout
    /**
     * Seconds elapsed in the current countdown. It is reset in dialogForOtp and incremented before
     * display, so the first tick shows 1 and the sixtieth tick switches to the resend state.
     */
    var time = 0
    /**
     * Assigned afresh each time dialogForOtp inflates a dialog, so it always points at the boxes
     * of the visible dialog; reading any of them before the first OTP reply throws.
     */
    lateinit var textViewResend: TextView
    lateinit var editText1: EditText
    lateinit var editText2: EditText
    lateinit var editText3: EditText
    lateinit var editText4: EditText
    /**
     * Set from camera or gallery results in onActivityResult. Continue refuses to send an OTP
     * until both are non-null, and both go to signUp as files.
     */
    private var documentOne: File? = null
    private var documentTwo: File? = null

    /**
     * Verify in the OTP dialog: checks the four boxes against the sent code, then signs up with
     * the screen's fields. It is nested so it can read the private documents.
     */
    class VerifyOtpClickListener(val activity: RegisterActivity, val otpi: Int) : View.OnClickListener {
        /**
         * Concatenates the four boxes in order, so the digits 1, 2, 3, 4 give "1234", which must
         * equal the decimal text of the code from the send-OTP reply. An empty box is reported
         * before any comparison takes place.
         */
        override fun onClick(v: View) {
            with(activity) {
                FrequentFunctions.hideKeyBoard(this, v)
                val entered = editText1.text.toString() + editText2.text.toString() + editText3.text.toString() + editText4.text.toString()
                if (Validations.isFieldEmpty(editText1.text.toString()) || Validations.isFieldEmpty(editText2.text.toString())
                    || Validations.isFieldEmpty(editText3.text.toString()) || Validations.isFieldEmpty(editText4.text.toString())
                ) {
                    showFeedBackMessage(getString(R.string.enter_otp))
                } else if (entered != otpi.toString()) {
                    showFeedBackMessage("Invalid Otp")
                } else {
                    // Sends store type "1" for the appointment-store radio button and "0"
                    // otherwise. Delivery is "0" for self delivery, "1" for town delivery and ""
                    // when neither box is ticked. The city id comes from the spinner's selected
                    // position, and the verified code goes along as the OTP.
                    mPresenter.signUp(
                        emailET.text.toString(),
                        if (typeRG.checkedRadioButtonId == R.id.appointmentStoreRB) "1" else "0",
                        findViewById<EditText>(R.id.editTextPassword).text.toString(),
                        Constants.SIGN_UP,
                        findViewById<EditText>(R.id.editTextPhone).text.toString(),
                        findViewById<EditText>(R.id.editTextName).text.toString(),
                        findViewById<EditText>(R.id.editTextStoreName).text.toString(),
                        findViewById<TextView>(R.id.textViewAddress).text.toString(),
                        "",
                        "",
                        entered,
                        mainlatitude.toString(),
                        mainlongitude.toString(),
                        adapter.getSelected(),
                        if (findViewById<AppCompatCheckBox>(R.id.selfDeliveryCB).isChecked) "0"
                        else if (findViewById<AppCompatCheckBox>(R.id.townDeliveryCB).isChecked) "1" else "",
                        documentOne,
                        documentTwo,
                        countryCode,
                        cityAdapter.getSelectedCityId(findViewById<Spinner>(R.id.citySP).selectedItemPosition)
                    )
                }
            }
        }
    }

    /**
     * Watches the phone field; like the login screen's phone watcher it leaves the text as typed.
     */
    class PhoneTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Leaves the text unchanged, so sendOtp and signUp receive the phone number exactly as
         * typed.
         */
        override fun afterTextChanged(s: Editable?) {
        }
    }

    @BindView(R.id.emailET)
    lateinit var emailET: EditText
    /**
     * Created in onCreate before the location loop starts, because that loop calls getCategories
     * and getCities on it.
     */
    lateinit var mPresenter: RegisterActivityHandler
    /**
     * Empty until the location fix. It is then the second element of the geocoded address, and it
     * goes to the code picker, the category and city requests, both OTP sends and sign-up.
     */
    var countryCode = ""
    var city = ""
    var otp = ""
    /**
     * Set from the same response as the adapter, so a popup position indexes the same entry in
     * OnItemClick.
     */
    var items = listOf<GetDefaultCategory>()
    /**
     * Records which document slot the next camera or gallery result fills. With NONE, a returned
     * image is stored in neither slot.
     */
    private var documentType: DocumentImageType = DocumentImageType.NONE
    /**
     * Start as the polled fix and are replaced when the place picker returns an address; signUp
     * receives them as strings.
     */
    var mainlatitude = 0.0
    var mainlongitude = 0.0
    /**
     * Upper-case network country, with "IN" as the fallback. It decides whether the terms checkbox
     * is shown and which terms and privacy pages open.
     */
    var currentCountry:String = ""

    enum class DocumentImageType {
        DOCUMENT_ONE, DOCUMENT_TWO, NONE

    }

    /**
     * ButterKnife.bind must run before spannableStringMethod, which touches the bound privacyLL
     * and checkBox. The presenter must exist before the location runnable can call it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        ButterKnife.bind(this)
        mPresenter = RegisterActivityPresenter(this, this)
        handlerCheckLocation()
        // Ticking either delivery box unticks the other, so at most one stays checked. Both can
        // still be unchecked, which sends "" as the delivery type.
        findViewById<AppCompatCheckBox>(R.id.selfDeliveryCB).setOnCheckedChangeListener(object :CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    findViewById<AppCompatCheckBox>(R.id.townDeliveryCB).isChecked = false
                }
            }
        })
        findViewById<AppCompatCheckBox>(R.id.townDeliveryCB).setOnCheckedChangeListener(object :CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    findViewById<AppCompatCheckBox>(R.id.selfDeliveryCB).isChecked = false
                }
            }
        })
        findViewById<EditText>(R.id.editTextPhone).addTextChangedListener(PhoneTextWatcher())
        // Once, so returning from the terms page, camera or gallery keeps the acceptance ticked.
        spannableStringMethod()
    }

    /**
     * items and adapter are set together from one list, so their positions stay aligned.
     */
    override fun onSuccessfullyGetCategories(response: List<GetDefaultCategory>) {
        items = response
        adapter = CategoryAdapter(this, response)
    }

    /**
     * Throws if the response carries no result list. Otherwise the spinner shows the cities, and
     * its position is read back at Verify.
     */
    override fun onSuccessfullyGetCities(response: CityResponse) {
        cityAdapter = CityAdapter(this, R.layout.spinner_item_new, response.result!!)

        val spinner: Spinner = findViewById(R.id.citySP)
        spinner.adapter = cityAdapter
    }

    /**
     * Left empty; all OTP focus handling runs in afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


    }


    /**
     * Closes registration and returns to the screen that opened it.
     */
    @OnClick(R.id.textViewLogin)
    fun textViewLoginClick() {
        finish()
    }

    @OnClick(R.id.linearLayoutSelectService)
    fun linearLayoutSelectServiceClick(view: View) {
        // The services come with the categories, which load once the location is known.
        if (!::adapter.isInitialized) {
            return
        }
        // Registers this activity before the popup opens, so a tap reaches OnItemClick, which
        // fills the service field and dismisses mPopupWindow.
        adapter.OnItemClickListener(this)
        showPopWindow(view, adapter)
    }

    @OnClick(R.id.imageViewBack)
    fun imageViewBackClick() {
        finish()
    }

    /**
     * documentType is set first, so the image still lands in slot one after the detour through the
     * permission request. A checkPermission result above zero requests both storage permissions,
     * and onRequestPermissionsResult then opens the chooser; otherwise the chooser opens at once.
     */
    @OnClick(R.id.document1LL)
    fun onDocumentOneClick() {
        documentType = DocumentImageType.DOCUMENT_ONE
        val permissionReadPermission = checkPermission(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
        if (permissionReadPermission > 0) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), Constants.REQUEST_PERMISSION
            )
        } else {
            dialogForCameraGallery()
        }
    }

    /**
     * Mirrors onDocumentOneClick, but targets the second document slot.
     */
    @OnClick(R.id.document2LL)
    fun onDocumentTwoClick() {
        documentType = DocumentImageType.DOCUMENT_TWO
        val permissionReadPermission = checkPermission(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
        if (permissionReadPermission > 0) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), Constants.REQUEST_PERMISSION
            )
        } else {
            dialogForCameraGallery()
        }
    }


    /**
     * Checks run in a fixed order, and the first failure shows its message and stops: name,
     * service, store name, phone, password, document one, document two, terms acceptance, then
     * email. Only when all pass is an OTP requested.
     */
    @OnClick(R.id.buttonContinue)
    fun buttonContinueClick(view: View) {
        FrequentFunctions.hideKeyBoard(this, view)
        if (Validations.isFieldEmpty(findViewById<EditText>(R.id.editTextName).text.toString())) {
            baseshowFeedbackMessage(view, getString(R.string.empty_name))
        } else if (Validations.isFieldEmpty(findViewById<TextView>(R.id.textViewService).text.toString())) {
            baseshowFeedbackMessage(view, getString(R.string.empty_service))
        } else if (Validations.isFieldEmpty(findViewById<EditText>(R.id.editTextStoreName).text.toString())) {
            baseshowFeedbackMessage(view, getString(R.string.empty_store_name))
        } else if (Validations.isFieldEmpty(findViewById<EditText>(R.id.editTextPhone).text.toString())) {
            baseshowFeedbackMessage(view, getString(R.string.empty_phone_number))
        } else if (Validations.isFieldEmpty(findViewById<EditText>(R.id.editTextPassword).text.toString())) {
            baseshowFeedbackMessage(
                findViewById<LinearLayout>(R.id.rootLayout),
                getString(R.string.please_enter_password)
            )
        } else if (findViewById<EditText>(R.id.editTextPassword).text.toString().length < 5) {
            baseshowFeedbackMessage(
                findViewById<LinearLayout>(R.id.rootLayout),
                getString(R.string.password_must_be_five_character_long)
            )
        } else if (documentOne == null) {
            baseshowFeedbackMessage(
                findViewById<LinearLayout>(R.id.rootLayout),
                getString(R.string.please_upload_document)
            )
        } else if (documentTwo == null) {
            baseshowFeedbackMessage(
                findViewById<LinearLayout>(R.id.rootLayout),
                getString(R.string.please_upload_document)
            )
        }
       else if (!checkBox.isChecked) {
            baseshowFeedbackMessage(view, "Please accept terms & conditions and privacy policy")
        } else if (emailET.text.toString().isEmpty()) {
            // An empty email is optional and skips the format check; a non-empty one must pass
            // isInValidEmail before the same OTP request is made.
            mPresenter.sendOtp(
                countryCode,
                Constants.SEND_OTP,
                findViewById<EditText>(R.id.editTextPhone).text.toString(),
                "2"
            )
        }
        else if (Validations.isInValidEmail(emailET.text.toString())){
            baseshowFeedbackMessage(
                findViewById<LinearLayout>(R.id.rootLayout),
                "Please Enter valid email id"
            )
        }
        else {
            mPresenter.sendOtp(
                countryCode,
                Constants.SEND_OTP,
                findViewById<EditText>(R.id.editTextPhone).text.toString(),
                "2"
            )
        }
    }

    /**
     * The Editable is matched by identity to find which box changed. Any non-empty box moves focus
     * forward, so typing 5 into box two jumps to box three. Box four does nothing, leaving the
     * user on it to press Verify.
     */
    override fun afterTextChanged(s: Editable?) {

        // Move focus to the next OTP digit once the current one is filled
        if (s === editText1.getEditableText()) {

            if (editText1.text.length > 0) {
                editText2.requestFocus()
            }

        } else if (s === editText2.getEditableText()) {

            if (editText2.text.length > 0) {
                editText3.requestFocus()
            }

        } else if (s === editText3.getEditableText()) {

            if (editText3.text.length > 0) {
                editText4.requestFocus()
            }

        } else if (s === editText4.getEditableText()) {


        }

    }

    /**
     * Returns false, so the delete key still reaches the field and removes its text; focus moves
     * back only when the box is already empty. For example, DEL in an empty box three moves to box
     * two, while box one only logs.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // On delete in an empty OTP field, move focus back to the previous one
        when (v!!.id) {
            R.id.editText1 -> {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    Log.e("IME_TEST", "DEL KEY")
                }
            }
            R.id.editText2 -> {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (editText2.text.length == 0) {
                        editText1.requestFocus()
                    }
                }
            }
            R.id.editText3 -> {

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (editText3.text.length == 0) {
                        editText2.requestFocus()
                    }
                }

            }
            R.id.editText4 -> {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (editText4.text.length == 0) {
                        editText3.requestFocus()
                    }
                }

            }

        }
        return false
    }

    private fun handlerForTime() {
        // An earlier countdown stops, so only one runs on the shared counter.
        handler.removeCallbacks(runnable)
        // A fresh Handler and runnable replace the pair, so later cancels reach this countdown.
        handler = Handler()
        runnable = object : Runnable {
            override fun run() {
                time++
                if (time < 60) {
                    // Pads single digits: a time of 7 shows "00:07" and 42 shows "00:42".
                    if (time < 10) {
                        textViewResend.setText("Resend in (00:0$time)")
                    } else {
                        textViewResend.setText("Resend in (00:$time)")
                    }
                    handler.postDelayed(this, 1000)
                } else {
                    // At 60 the label turns orange with white text and shows the resend string.
                    // The resend click handler acts only when the label equals that string, so the
                    // text also serves as the enabled flag.
                    textViewResend.background =
                        ContextCompat.getDrawable(
                            this@RegisterActivity,
                            R.drawable.bg_orange_all_side_four_dp
                        )
                    textViewResend.setTextColor(
                        ContextCompat.getColor(
                            this@RegisterActivity,
                            android.R.color.white
                        )
                    )
                    textViewResend.text = getString(R.string.resend_otp)
                    // No repost happens here, so the countdown stops at this tick.
                    handler.removeCallbacks(runnable)

                }
            }
        }
        // The first tick comes after one second. By then dialogForOtp has reset time and assigned
        // textViewResend.
        handler.postDelayed(runnable, 1000)
    }

    /**
     * Messages from the presenter are anchored to the root layout rather than to a clicked view.
     */
    override fun showFeedBackMessage(message: String) {
        baseshowFeedbackMessage(findViewById<LinearLayout>(R.id.rootLayout), message)
    }

    override fun showProgressBar(message: String) {
        Log.e("ggn","progress")
        baseShowProgressBar(message)
    }

    override fun hideProgressBar() {
        baseHideProgressDialog()
    }

    /**
     * Throws if the reply has no code. The countdown is started first, and dialogForOtp runs
     * synchronously straight afterwards, well before the first one-second tick.
     */
    override fun onSuccessfullySendOtp(response: SendOtpResponse) {
        handlerForTime()
        dialogForOtp(response.otp!!)
    }

    /**
     * Each call inflates new boxes and rebinds the lateinit fields to them. The Verify listener
     * captures this call's code, so only the latest code is accepted.
     */
    fun dialogForOtp(otpi: Int) {
        time = 0
        // A resent code replaces the dialog of the earlier one.
        otpDialog?.dismiss()
        otpDialog = Dialog(this)
        val view: View = LayoutInflater.from(this).inflate(R.layout.view_dailog_otp, null)
        editText1 = view.findViewById<EditText>(R.id.editText1)
        editText2 = view.findViewById<EditText>(R.id.editText2)
        editText3 = view.findViewById<EditText>(R.id.editText3)
        editText4 = view.findViewById<EditText>(R.id.editText4)
        textViewResend = view.findViewById<TextView>(R.id.textViewResend)
        view.findViewById<TextView>(R.id.textViewVerify)
            .setOnClickListener(VerifyOtpClickListener(this, otpi))
        textViewResend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Greys out the label and resends with the same arguments as Continue. The reply
                // goes through onSuccessfullySendOtp again, which restarts the countdown and
                // replaces the dialog with empty boxes.
                if (textViewResend.text == getString(R.string.resend_otp)) {
                    textViewResend.background =
                        ContextCompat.getDrawable(
                            this@RegisterActivity,
                            R.drawable.bg_gray_all_side_four_dp
                        )
                    textViewResend.setTextColor(
                        ContextCompat.getColor(
                            this@RegisterActivity,
                            android.R.color.black
                        )
                    )
                    mPresenter.sendOtp(
                        countryCode,
                        Constants.SEND_OTP,
                        findViewById<EditText>(R.id.editTextPhone).text.toString(),
                        "2"
                    )

                }
            }
        })
        // The activity itself handles the boxes: afterTextChanged moves focus forward and onKey
        // moves it back.
        editText1.addTextChangedListener(this)
        editText2.addTextChangedListener(this)
        editText3.addTextChangedListener(this)
        editText4.addTextChangedListener(this)
        editText1.setOnKeyListener(this)
        editText2.setOnKeyListener(this)
        editText3.setOnKeyListener(this)
        editText4.setOnKeyListener(this)
        otpDialog!!.setCancelable(false)
        // requestFeature has to precede setContentView, because Android rejects window features
        // once content has been added.
        otpDialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        otpDialog!!.setContentView(view)
        otpDialog!!.setCancelable(true)
        // A transparent window background lets the dialog layout's own shape show.
        otpDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        otpDialog!!.window?.attributes?.windowAnimations = R.style.dialog_animation_top_to_bottom
        otpDialog!!.show()


    }

    override fun onSuccessfullySignUp(response: SignUpResponse) {
        // Stops the countdown. The dialog always exists here, because sign-up is only reached from
        // its Verify button.
        handler.removeCallbacks(runnable)
        otpDialog!!.dismiss()
        // Fields read with !! throw if the server omits them, and that happens before anything
        // navigates. del_type and country fall back to "".
        SharedPref.mInstance.setString(Constants.USER_ID, response.user!!.id!!)
        SharedPref.mInstance.setString(Constants.USER_NAME, response.user!!.name!!)
        SharedPref.mInstance.setString(Constants.USER_PROFILE_PIC, response.user!!.profilePic!!)
        SharedPref.mInstance.setString(Constants.USER_SERVICE, response.user!!.service!!)
        SharedPref.mInstance.setString(Constants.USER_STORE_NAME, response.user!!.storeName!!)
        SharedPref.mInstance.setString(Constants.USER_ADDRESS, response.user!!.address!!)
        SharedPref.mInstance.setString(Constants.USER_PHONE, response.user!!.phone!!)
        SharedPref.mInstance.setString(Constants.USER_ADDRESS_LINE, response.user!!.address1!!)
        SharedPref.mInstance.setString(Constants.DEL_TYPE, response.user!!.del_type ?: "")
        SharedPref.mInstance.setString(Constants.COUNTRY, response.user!!.country ?: "")
        // This second write to COUNTRY wins, so the stored value is the geocoded country code.
        SharedPref.mInstance.setString(Constants.COUNTRY, countryCode)
        val intent = Intent(this, HomeActivity::class.java)
        // Clearing the task means Back from HomeActivity cannot return to registration.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)

    }

    /**
     * Polls the inherited latitude, treating 0.0 as "no fix yet": it first runs after 10 ms and
     * then every 100 ms until a fix appears.
     */
    fun handlerCheckLocation() {
        handler = Handler()
        runnable = object : Runnable {
            override fun run() {
                if (latitude != 0.0) {
                    if (mDialogProgress != null) {
                        hideProgressBar()
                    }
                    // The address list's first element is the display text and its second is the
                    // country code. A null list leaves the address empty and the country code "".
                    val address = FrequentFunctions.getAddressFromLatLong(
                        this@RegisterActivity,
                        latitude,
                        longitude
                    )
                    findViewById<TextView>(R.id.textViewAddress).text = address?.get(0)
                        ?: ""
                    mainlatitude = latitude
                    mainlongitude = longitude
                    countryCode = address?.get(1) ?: ""
                    findViewById<CountryCodePicker>(R.id.codePicker).setCountryForNameCode(countryCode)
                    findViewById<TextView>(R.id.textViewAddress).setSelected(true);
                    // Nothing was reposted on this branch, so polling ends; categories and cities
                    // are then requested once for the found country.
                    handler.removeCallbacks(runnable)
                    mPresenter.getCategories(countryCode)
                    mPresenter.getCities("getcity",countryCode)
                } else {
                    // Keep polling until a location fix is available
                    if (mDialogProgress == null || !mDialogProgress?.isShowing!!)
                        showProgressBar(getString(R.string.getting_location))
                    handler.postDelayed(this, 100)
                }
            }
        }

        handler.postDelayed(runnable, 10)
    }

    /**
     * Fills the service field that Continue requires, with the name at the tapped position in
     * items.
     */
    override fun OnItemClick(position: Int) {

        findViewById<TextView>(R.id.textViewService).text = items[position].name
        mPopupWindow.dismiss()
    }

    /**
     * Only the first grant result is checked. An empty array, as from an interrupted request, does
     * nothing. On a grant, the chooser opens for the documentType set before the request.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == Constants.REQUEST_PERMISSION) {
            if (!(grantResults.isEmpty())) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        dialogForCameraGallery()
                    }
                } else {
                    // shouldShowRequestPermissionRationale returns false after "don't ask again",
                    // so the storage explanation appears when either permission gets that answer.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        val showRequest = shouldShowRequestPermissionRationale(

                            Manifest.permission.WRITE_EXTERNAL_STORAGE

                        )
                        val showRequest2 = shouldShowRequestPermissionRationale(

                            Manifest.permission.READ_EXTERNAL_STORAGE

                        )

                        if (!showRequest) {
                            alertDialogWithOKButton(getString(R.string.storagePermission))
                        } else {
                            if (!showRequest2) {
                                alertDialogWithOKButton(getString(R.string.storagePermission))
                            }
                        }
                    }


                }
            }
        }
    }

    /**
     * Handles only successful results. Camera and gallery results go to the slot named by
     * documentType, and request 100 comes from the place picker opened in pickAddress.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == Constants.CAMERA_INTENT) {
                // Camera images are read from the inherited mImageFile path. They are resized with
                // 700 and 700, turned upright, then saved to a new file for upload; the preview
                // loads the original file.
                val imageFile = mImageFile
                val bm = BitmapFactory.decodeFile(mImageFile!!.path)
                val bitmapResized =
                    FilesFunctions.getResizedBitmap(bm, 700, 700)
                val finalBitMap =
                    FilesFunctions.changeImageOrientation(mImageFile!!.path, bitmapResized)

                if (documentType == DocumentImageType.DOCUMENT_ONE) {
                    documentOne = FilesFunctions.createFileFromBitMap(finalBitMap)
                    Picasso.with(this).load(imageFile!!.absoluteFile).into(doc1IV)
                    placeholderDoc1LL.visibility=View.GONE

                } else if (documentType == DocumentImageType.DOCUMENT_TWO) {
                    documentTwo = FilesFunctions.createFileFromBitMap(finalBitMap)
                    Picasso.with(this).load(imageFile!!.absoluteFile).into(doc2IV)
                    placeholderDoc2LL.visibility=View.GONE
                }
            } else if (requestCode == Constants.GALLERY_INTENT) {
                // Gallery images are turned upright first and then resized with 700 and 700, the
                // reverse of the camera order; the preview shows the resized bitmap itself.
                var filePath = FilesFunctions.getPathFromData(this, data!!)
                val mBitmap = MediaStore.Images.Media.getBitmap(
                    contentResolver,
                    data!!.data
                )

                val finalBitMap =
                    FilesFunctions.changeImageOrientation(filePath, mBitmap)

                val resizedBitmap =
                    FilesFunctions.getResizedBitmap(finalBitMap, 700, 700)
                if (documentType == DocumentImageType.DOCUMENT_ONE) {
                    doc1IV.setImageBitmap(resizedBitmap)
                    documentOne = FilesFunctions.createFileFromBitMap(resizedBitmap)
                    placeholderDoc1LL.visibility=View.GONE

                } else if (documentType == DocumentImageType.DOCUMENT_TWO) {
                    doc2IV.setImageBitmap(resizedBitmap)
                    documentTwo = FilesFunctions.createFileFromBitMap(resizedBitmap)
                    placeholderDoc2LL.visibility=View.GONE
                }


            } else if (requestCode == 100) {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        try {
                            // The picked location replaces the coordinates and the address only
                            // when the extra holds at least one address. Any exception is logged,
                            // and the earlier address stays.
                            val addressData: AddressData? =
                                data.getParcelableExtra("ADDRESS_INTENT")

                            val addressList = addressData?.addressList
                            if (addressData != null && addressList != null && addressList.size > 0)
                            {
                                mainlatitude = addressData.latitude
                                mainlongitude = addressData.longitude
                                findViewById<TextView>(R.id.textViewAddress).text =
                                    addressList[0].getAddressLine(0)
                            }
                        } catch (e: Exception) {
                            Log.e("MainActivity", e.message ?: "")
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.textViewAddress)
    fun pickAddress() {
        // Opens the picker at the inherited fix, not at a previously picked point; the request
        // code 100 matches the branch in onActivityResult.
        startActivityForResult(
            PlacePicker.IntentBuilder()
                .setLatLong(latitude, longitude)
                .showLatLong(true)
                .setMapType(MapType.NORMAL)
                .build(this), 100
        )
    }

    /**
     * An empty network country becomes "in" and is then upper-cased to "IN". Only ZA, KE and MX
     * show the acceptance row unticked; every other country, and any exception, hides it ticked,
     * so Continue's terms check passes.
     */
    private fun spannableStringMethod() {
        try {
            try {
                val tM = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                currentCountry = tM.getNetworkCountryIso()
                if (currentCountry.isNullOrEmpty())
                {
                    currentCountry ="in"
                }
                currentCountry = currentCountry.uppercase()
                // The terms and privacy acceptance is only asked for these countries
                if (currentCountry == "ZA" || currentCountry == "KE" || currentCountry == "MX")
                {
                    privacyLL.visibility = View.VISIBLE
                    checkBox.isChecked = false
                }
                else
                {
                    privacyLL.visibility = View.GONE
                    checkBox.isChecked = true
                }
            } catch (e: Exception) {
                Log.e("country",e.toString())
                privacyLL.visibility = View.GONE
                checkBox.isChecked = true
            }
        }
        finally {
            if (currentCountry.isNullOrEmpty())
            {
                currentCountry ="IN"
                privacyLL.visibility = View.GONE
                checkBox.isChecked = true
            }
            currentCountry = currentCountry.uppercase()
        }

        val spanTxt = SpannableString("I agree to the Terms & Conditions and Privacy Policy")
        spanTxt.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                var i = Intent(this@RegisterActivity, MyWebViewActivity::class.java)
                // KE, ZA and MX each open their own terms page, and any other country opens the
                // default one, titled with the t_c string.
                if (currentCountry =="KE")
                {
                    i.putExtra("url", "https://site-a.example/terms/")
                }
                else if (currentCountry =="ZA")
                {
                    i.putExtra("url", "https://site-b.example/terms/")
                }
                else if (currentCountry =="MX")
                {
                    i.putExtra("url", "https://site-c.example/terms/")
                }else{
                    i.putExtra("url", "https://site-d.example/terms/")
                }
                i.putExtra("title",resources.getString(R.string.t_c))
                startActivity(i)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Draws the link underlined on top of the default link styling.
                ds.isUnderlineText = true
            }
        }, 15, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTxt.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                var i = Intent(this@RegisterActivity, MyWebViewActivity::class.java)
                // Selects the privacy page by the same country rule as the terms link, titled
                // "Privacy Policy".
                if (currentCountry =="KE")
                {
                    i.putExtra("url", "https://site-a.example/privacy/")
                }
                else if (currentCountry =="ZA")
                {
                    i.putExtra("url", "https://site-b.example/privacy/")
                }
                else if (currentCountry =="MX")
                {
                    i.putExtra("url", "https://site-c.example/privacy/")
                }
                else {
                    i.putExtra("url", "https://site-d.example/privacy/")
                }
                i.putExtra("title","Privacy Policy")
                startActivity(i)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }, 38, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val tv = findViewById<TextView>(R.id.TC_PP_text)
        tv.text = spanTxt
        // LinkMovementMethod is what routes taps on the text to the ClickableSpans.
        tv.movementMethod = LinkMovementMethod.getInstance();
    }

    override fun onDestroy() {
        // The location polling (or the OTP countdown) ends with the screen.
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }

    fun getCategories() {}
}
