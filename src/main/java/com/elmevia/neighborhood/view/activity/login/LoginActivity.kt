/*
 * Runs the login screen: before inflating its layout it applies the language saved in SharedPref,
 * then binds views with ButterKnife and builds a LoginActivityPresenter that is given this
 * activity as its view. Get Started checks the terms box and the password, then passes the
 * password, phone number and location to the presenter, which answers through the
 * LoginActivityView callbacks for progress, messages, OTP and login success. A successful login
 * writes the user's profile fields and a currency symbol into SharedPref, then opens HomeActivity
 * as a fresh task. currentCountry is set on every resume from the network country and decides
 * which terms and privacy pages open. Four masked single-character boxes move focus forward on
 * input and backward on delete.
 */
package com.elmevia.neighborhood.view.activity.login

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged

import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.login.LoginResponse
import com.elmevia.neighborhood.model.sendOtp.SendOtpResponse
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.FrequentFunctions
import com.elmevia.neighborhood.utils.LocationInternetFunctions
import com.elmevia.neighborhood.utils.MyPasswordTransformationMethod
import com.elmevia.neighborhood.utils.SharedPref
import com.elmevia.neighborhood.utils.Validations
import com.elmevia.neighborhood.view.activity.BaseActivity
import com.elmevia.neighborhood.view.activity.MyWebViewActivity
import com.elmevia.neighborhood.view.activity.forgotPassword.ForgotPaaswordActivity
import com.elmevia.neighborhood.view.activity.home.HomeActivity
import com.elmevia.neighborhood.view.activity.login.presenter.LoginActivityHandler
import com.elmevia.neighborhood.view.activity.login.presenter.LoginActivityPresenter
import com.elmevia.neighborhood.view.activity.login.view.LoginActivityView
import com.elmevia.neighborhood.view.activity.register.RegisterActivity

import java.util.Locale
import java.util.Objects

/**
 * Registered as the key listener of the four single-character boxes, and passed to the presenter
 * both as its Activity and as its LoginActivityView.
 */
class LoginActivity : BaseActivity(), View.OnKeyListener, LoginActivityView {
    /**
     * Terms acceptance; login is refused while unchecked. spannableStringMethod resets it on every
     * resume: unchecked for ZA, KE and MX, checked for every other country.
     */
    @BindView(R.id.checkBox)
    lateinit var checkBox: CheckBox

    @BindView(R.id.privacyTV)
    lateinit var privacyTV: TextView

    /**
     * Row holding the privacy link, shown only for ZA, KE and MX.
     */
    @BindView(R.id.privacyLL)
    lateinit var privacyLL: LinearLayout
    /**
     * Assigned in onCreate, so handlers that call it rely on onCreate having run.
     */
    lateinit var mPresenter: LoginActivityHandler
    /**
     * Tracks whether editTextloginPassword is currently unmasked; flipped only by
     * textViewShowClick.
     */
    var isPassworShowing = false
    /**
     * Uppercase ISO country code set in onResume. It starts empty, so a link tapped before the
     * first resume would get the general page.
     */
    var currentCountry = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //this line is changing the language of the app
        val languageToLoad = SharedPref.getInstance().getString(Constants.LANGUAGE).run { if (this == "") "en" else this }
        val locale = Locale(languageToLoad)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        // Must run before setContentView so the layout inflates with strings from the chosen
        // locale; recreate() from the language dialog reruns this block with the new value.
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)


        setContentView(R.layout.activity_login)
        ButterKnife.bind(this)

        // Needs setContentView first because it looks up views by id.
        setData()
        mPresenter = LoginActivityPresenter(this, this)

        // When GPS is off only the location dialog is shown here; setGoogleClient is called later
        // from onActivityResult once REQUEST_CHECK_LOCATION_STATUS comes back with RESULT_OK.
        if (!LocationInternetFunctions.mInstance.isGpsOn(this)) {
            LocationInternetFunctions.mInstance.deafultGoogleLocationDialog(this)
        } else {
            setGoogleClient()
        }

        // Bound by hand rather than through @OnClick; it only opens ForgotPaaswordActivity and
        // keeps this screen on the back stack.
        findViewById<View>(R.id.forgot).setOnClickListener {
            val intent = Intent(this@LoginActivity, ForgotPaaswordActivity::class.java)
            startActivity(intent)
        }


    }

    private fun setData() {
        findViewById<View>(R.id.editText1).setOnKeyListener(this)
        findViewById<View>(R.id.editText2).setOnKeyListener(this)
        findViewById<View>(R.id.editText3).setOnKeyListener(this)
        findViewById<View>(R.id.editText4).setOnKeyListener(this)

        (findViewById<View>(R.id.editText1) as EditText).transformationMethod = MyPasswordTransformationMethod()
        (findViewById<View>(R.id.editText2) as EditText).transformationMethod = MyPasswordTransformationMethod()
        (findViewById<View>(R.id.editText3) as EditText).transformationMethod = MyPasswordTransformationMethod()
        (findViewById<View>(R.id.editText4) as EditText).transformationMethod = MyPasswordTransformationMethod()

        (findViewById<View>(R.id.editTextPhoneNumber) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Opens the language picker; a selection saves the code and recreates the activity.
     */
    @OnClick(R.id.llchangeLang)
    fun changeLang() {
        dialogSelectLanguage()
    }

    /**
     * Picks the privacy page from currentCountry: KE, ZA and MX each get their own page, any other
     * value gets the general one. The same choice is repeated in the span click handler below.
     */
    @OnClick(R.id.privacyTV)
    fun privacyTV() {
        val intent = Intent(this, MyWebViewActivity::class.java)
        if (currentCountry == "KE")
            intent.putExtra("url", "https://portal-ke.example/privacy/")
        else if (currentCountry == "ZA")
            intent.putExtra("url", "https://portal-za.example/privacy/")
        else if (currentCountry == "MX")
            intent.putExtra("url", "https://portal-mx.example/privacy/")
        else
            intent.putExtra("url", "https://portal.example/privacy-policy-neighborhood-app/")
        intent.putExtra("title", "Privacy Policy")
        startActivity(intent)
    }

    /**
     * v is force-unwrapped, so this expects the clicked view to be passed.
     */
    @OnClick(R.id.buttonGetStarted)
    fun buttonGetStartedClick(v: View?) {
        FrequentFunctions.hideKeyBoard(this@LoginActivity, v!!)
        // Checks run in order and stop at the first failure: terms box first, then an empty
        // password. The phone number is not checked here and is sent as typed.
        if (!checkBox.isChecked) {
            baseshowFeedbackMessage(v, "Please accept terms & conditions and privacy policy\"" )
        } else if (Validations.isFieldEmpty((findViewById<View>(R.id.editTextloginPassword) as EditText).text.toString())) {
            val msg = getString(R.string.please_enter_password)
            baseshowFeedbackMessage(v, msg)
        } else {
            val password = (findViewById<View>(R.id.editTextloginPassword) as EditText).text.toString()
            val loginType = Constants.LOGIN
            val number = (findViewById<View>(R.id.editTextPhoneNumber) as EditText).text.toString()
            // The two empty strings fill the presenter's fourth and fifth arguments. Latitude and
            // longitude are turned into strings, so their current values are sent as they are.
            mPresenter.login(password, loginType, number, "", "", latitude.toString() + "", longitude.toString() + "")
        }
    }


    /**
     * Toggles between masked and plain display of the password and swaps the button label to
     * match.
     */
    @OnClick(R.id.textViewShow)
    fun textViewShowClick() {

        // HideReturnsTransformationMethod only hides line breaks, so the plain branch shows every
        // character.
        if (isPassworShowing) {
            (findViewById<View>(R.id.editTextloginPassword) as EditText).transformationMethod = MyPasswordTransformationMethod()
            (findViewById<View>(R.id.textViewShow) as TextView).text = getString(R.string.show)
            isPassworShowing = false
        } else {
            (findViewById<View>(R.id.editTextloginPassword) as EditText).transformationMethod = HideReturnsTransformationMethod.getInstance()
            (findViewById<View>(R.id.textViewShow) as TextView).text = getString(R.string.hide)
            isPassworShowing = true
        }

    }

    /**
     * When editText1 gets a character, focus jumps to editText2; editText2 and editText3 do the
     * same toward the next box.
     */
    @OnTextChanged(R.id.editText1)
    fun editText1() {
        if ((findViewById<View>(R.id.editText1) as EditText).text.length > 0)
            (findViewById<View>(R.id.editText2) as EditText).requestFocus()
    }

    @OnTextChanged(R.id.editText2)
    fun editText2() {
        if ((findViewById<View>(R.id.editText2) as EditText).text.length > 0)
            (findViewById<View>(R.id.editText3) as EditText).requestFocus()
    }

    @OnTextChanged(R.id.editText3)
    fun editText3() {
        if ((findViewById<View>(R.id.editText3) as EditText).text.length > 0)
            (findViewById<View>(R.id.editText4) as EditText).requestFocus()
    }

    /**
     * The last box has no next box, so it only moves the cursor to the end of its text.
     */
    @OnTextChanged(R.id.editText4)
    fun editText4() {
        if ((findViewById<View>(R.id.editText4) as EditText).text.length > 0)
            (findViewById<View>(R.id.editText4) as EditText).setSelection((findViewById<View>(R.id.editText4) as EditText).length())
    }

    /**
     * Moves focus backward when delete is pressed in an empty box, e.g. delete in an empty
     * editText3 focuses editText2 with its cursor at the end. editText1 has no previous box and
     * only logs.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        when (v!!.id) {
            R.id.editText1 -> {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    Log.e("IME_TEST", "DEL KEY")
                }
            }
            R.id.editText2 -> {
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    // The box must already be empty; if it still holds text, delete only clears
                    // that text and focus stays put.
                    if ((findViewById<View>(R.id.editText2) as EditText).text.length == 0) {
                        (findViewById<View>(R.id.editText1) as EditText).requestFocus()
                        (findViewById<View>(R.id.editText1) as EditText).setSelection((findViewById<View>(R.id.editText1) as EditText).length())
                    }
            }
            R.id.editText3 -> {
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    if ((findViewById<View>(R.id.editText3) as EditText).text.length == 0) {
                        (findViewById<View>(R.id.editText2) as EditText).requestFocus()
                        (findViewById<View>(R.id.editText2) as EditText).setSelection((findViewById<View>(R.id.editText2) as EditText).length())
                    }
            }
            R.id.editText4 -> {
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    if ((findViewById<View>(R.id.editText4) as EditText).text.length == 0) {
                        (findViewById<View>(R.id.editText3) as EditText).requestFocus()
                        (findViewById<View>(R.id.editText3) as EditText).setSelection((findViewById<View>(R.id.editText3) as EditText).length())
                    }
            }
        }
        // Returning false leaves the key unconsumed, so the EditText still handles delete itself.
        return false
    }




    /**
     * Opens registration on top of this screen, so Back returns here.
     */
    @OnClick(R.id.textViewRegister)
    fun textViewRegisterClick() {
        val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
        startActivity(intent)
        // Must follow startActivity so the custom enter animation applies to this transition.
        overridePendingTransition(R.anim.right_in, R.anim.blank)
    }

    /**
     * Covers the GPS prompt and the return from permission settings; any other request code is
     * only passed to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.REQUEST_CHECK_LOCATION_STATUS) {
            when (resultCode) {
                Activity.RESULT_OK -> setGoogleClient()
                // A cancel shows the location dialog again, so the user is prompted each time they
                // decline.
                Activity.RESULT_CANCELED ->
                    LocationInternetFunctions.mInstance.deafultGoogleLocationDialog(this)
            }
        } else if (requestCode == Constants.REQUEST_PERMISSION_SETTING) {
            // Calls setGoogleClient whatever result comes back from the settings screen.
            setGoogleClient()
        }
    }

    /**
     * Only request code 111 is handled, and only its first result is read.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 111) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setGoogleClient()
            } else {
                // Below Android M a denial does nothing further.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // No rationale to show is handled with an alert carrying the
                    // locationPermission string instead of a new request.
                    if (!this.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        alertDialogWithOKButton(this.getString(R.string.locationPermission))
                    } else {
                        // When a rationale may still be shown, setGoogleClient is called again.
                        setGoogleClient()
                    }
                }
            }
        }
    }

    /**
     * Messages from the presenter are shown against rootLayout, since no view is passed in.
     */
    override fun showFeedBackMessage(message: String) {
        val rootView = findViewById<View>(R.id.rootLayout)
        baseshowFeedbackMessage(rootView, message)
    }

    override fun showProgressBar(message: String) {
        baseShowProgressBar(message)
    }

    override fun hideProgressBar() {
        baseHideProgressDialog()
    }

    /**
     * Sets the Get Started button label back to the get_started string; response.message must be
     * non-null or this throws.
     */
    override fun onSuccessfullySendOtp(response: SendOtpResponse) {
        (findViewById<View>(R.id.buttonGetStarted) as Button).text = getString(R.string.get_started)
        val rootView = findViewById<View>(R.id.rootLayout)
        baseshowFeedbackMessage(rootView, response.message!!)
    }

    /**
     * Fields read with !! (id, name, profilePic, service, storeName, address1, address, phone,
     * country) must be present or this throws before HomeActivity opens. The others fall back to
     * "" or "0".
     */
    override fun onSuccessfullyLogin(response: LoginResponse) {
        SharedPref.mInstance.setString(Constants.DEL_CHARGES, response.user!!.deliverycharge ?: "")
        SharedPref.mInstance.setString(Constants.ISONLINE, response.user!!.onlinestatus ?: "0")
        SharedPref.mInstance.setString(Constants.USER_ID, response.user!!.id!!)
        SharedPref.mInstance.setString(Constants.USER_NAME, response.user!!.name!!)
        SharedPref.mInstance.setString(Constants.USER_PROFILE_PIC, response.user!!.profilePic!!)
        SharedPref.mInstance.setString(Constants.USER_SERVICE, response.user!!.service!!)
        SharedPref.mInstance.setString(Constants.USER_STORE_NAME, response.user!!.storeName!!)
        SharedPref.mInstance.setString(Constants.USER_ADDRESS_LINE, response.user!!.address1!!)
        SharedPref.mInstance.setString(Constants.USER_ADDRESS, response.user!!.address!!)
        SharedPref.mInstance.setString(Constants.USER_PHONE, response.user!!.phone!!)
        SharedPref.mInstance.setString(Constants.COUNTRY, response.user!!.country!!)
        SharedPref.mInstance.setString(Constants.DEL_TYPE, response.user!!.del_type ?: "")
        // Written through getInstance() while the lines above use mInstance.
        SharedPref.getInstance().setString(Constants.purchNag, response.user!!.purchNag ?: "0")


        // Any country string with a digit takes the numeric table; "10", "11" and "12" are already
        // covered by "1" and "2". Worked example: "14" contains "1", so it reaches the first when
        // and stores "MXN"; "IN" has no digit and goes to the code table.
        if (response.user!!.country!!.contains("0") || response.user!!.country!!.contains("1") ||
                response.user!!.country!!.contains("2") || response.user!!.country!!.contains("3") ||
                response.user!!.country!!.contains("4") || response.user!!.country!!.contains("5") ||
                response.user!!.country!!.contains("6") || response.user!!.country!!.contains("7") ||
                response.user!!.country!!.contains("8") || response.user!!.country!!.contains("9") ||
                response.user!!.country!!.contains("10") || response.user!!.country!!.contains("11") ||
                response.user!!.country!!.contains("12")) {
            Log.e("ggn", "int")

            // Unlisted numeric values, "0" among them, fall to else and store "Rs".
            when (response.user!!.country!!) {
                "1" ->
                    SharedPref.getInstance().setString(Constants.CURRENCY, "Rs")
                "2" ->
                    SharedPref.getInstance().setString(Constants.CURRENCY, "Rp")
                "3" ->
                    SharedPref.getInstance().setString(Constants.CURRENCY, "$")
                "4" ->
                    SharedPref.getInstance().setString(Constants.CURRENCY, "AED")
                "5" ->
                    SharedPref.getInstance().setString(Constants.CURRENCY, "₦")
                "6" ->
                    SharedPref.getInstance().setString(Constants.CURRENCY, "GH¢")
                "7" ->
                    SharedPref.getInstance().setString(Constants.CURRENCY, "ZAR")
                "8" ->
                    SharedPref.getInstance().setString(Constants.CURRENCY, "RM")

                "9" ->
                    SharedPref.getInstance().setString(Constants.CURRENCY, "KSh")

                "10" ->
                    SharedPref.getInstance().setString(Constants.CURRENCY, "FCFA")
                "11" ->
                    SharedPref.getInstance().setString(Constants.CURRENCY, "ZMW")
                "12" ->
                    SharedPref.getInstance().setString(Constants.CURRENCY, "FRw")
                "13" ->
                    SharedPref.getInstance().setString(Constants.CURRENCY, "BWP")
                "14" ->
                    SharedPref.getInstance().setString(Constants.CURRENCY, "MXN")
                "15" ->
                    SharedPref.getInstance().setString(Constants.CURRENCY, "UGX")
                "16" ->
                    SharedPref.getInstance().setString(Constants.CURRENCY, "TSh")
                else ->
                    SharedPref.getInstance().setString(Constants.CURRENCY, "Rs")


            }
        } else {
            Log.e("ggn", "string")

            // Two-letter codes map to currency symbols. Worked example: "CM" stores "XAF" while
            // the numeric "10" stores "FCFA". Any unknown code stores "Rs".
            when (response.user!!.country!!) {
                "IN" -> //India
                    SharedPref.getInstance().setString(Constants.CURRENCY, "Rs")
                "SO" -> //Somalia
                    SharedPref.getInstance().setString(Constants.CURRENCY, "$")
                "AE" -> //UAE
                    SharedPref.getInstance().setString(Constants.CURRENCY, "AED")
                "NG" -> //Nigeria
                    SharedPref.getInstance().setString(Constants.CURRENCY, "₦")
                "GH" -> //Ghana
                    SharedPref.getInstance().setString(Constants.CURRENCY, "GH¢")
                "ZA" -> //South Africa
                    SharedPref.getInstance().setString(Constants.CURRENCY, "ZAR")
                "MY" -> //Malaysia
                    SharedPref.getInstance().setString(Constants.CURRENCY, "RM")

                "KE" -> //Kenya
                    SharedPref.getInstance().setString(Constants.CURRENCY, "KSh")

                "CM" -> //Cameroon
                    SharedPref.getInstance().setString(Constants.CURRENCY, "XAF")
                "ZM" -> //Zambia
                    SharedPref.getInstance().setString(Constants.CURRENCY, "ZMW")
                "RW" -> //Rwanda
                    SharedPref.getInstance().setString(Constants.CURRENCY, "FRw")
                "BW" -> //Botswana
                    SharedPref.getInstance().setString(Constants.CURRENCY, "BWP")
                "MX" -> //Mexico
                    SharedPref.getInstance().setString(Constants.CURRENCY, "MXN")
                "UG" -> //Uganda
                    SharedPref.getInstance().setString(Constants.CURRENCY, "UGX")
                "TZ" -> //Tanzania
                    SharedPref.getInstance().setString(Constants.CURRENCY, "TSh")
                else ->
                    SharedPref.getInstance().setString(Constants.CURRENCY, "Rs")


            }
        }


        // Runs after every SharedPref write above, so HomeActivity starts with the profile and
        // currency already stored.
        val intent = Intent(this@LoginActivity, HomeActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes this screen from the back stack, so Back from home does
        // not return to login.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }


    /**
     * Shows a language picker built from checkboxes, with a Continue button that saves the choice
     * and recreates the screen.
     */
    fun dialogSelectLanguage() {
        val dialog = Dialog(this@LoginActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // requireNonNull throws if the dialog has no window; otherwise the background is set
            // to transparent.
            Objects.requireNonNull(dialog.window)?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog.setContentView(R.layout.dialog_choose_language)
        // Not cancelable, so the picker closes only through Continue with a language selected.
        dialog.setCancelable(false)

        val englishRD = dialog.findViewById<CheckBox>(R.id.radioEng)
        val franchRD = dialog.findViewById<CheckBox>(R.id.radioFrench)
        val germanRD = dialog.findViewById<CheckBox>(R.id.radioGerman)
        val malayRD = dialog.findViewById<CheckBox>(R.id.malayRD)
        val swahiliRD = dialog.findViewById<CheckBox>(R.id.swahiliRD)
        val spanishRD = dialog.findViewById<CheckBox>(R.id.spanishRD)

        // Checking one language unchecks all the others
        englishRD.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Setting the other boxes to false fires their listeners with isChecked false,
                // which do nothing, so there is no chain of calls and at most one box stays
                // checked.
                franchRD.isChecked = false
                germanRD.isChecked = false
                malayRD.isChecked = false
                swahiliRD.isChecked = false
                spanishRD.isChecked = false
            }
        }


        franchRD.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                englishRD.isChecked = false
                germanRD.isChecked = false
                malayRD.isChecked = false
                swahiliRD.isChecked = false
                spanishRD.isChecked = false
            }
        }


        germanRD.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                englishRD.isChecked = false
                franchRD.isChecked = false
                malayRD.isChecked = false
                swahiliRD.isChecked = false
                spanishRD.isChecked = false
            }
        }


        malayRD.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                englishRD.isChecked = false
                franchRD.isChecked = false
                germanRD.isChecked = false
                swahiliRD.isChecked = false
                spanishRD.isChecked = false
            }
        }

        swahiliRD.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                englishRD.isChecked = false
                franchRD.isChecked = false
                germanRD.isChecked = false
                malayRD.isChecked = false
                spanishRD.isChecked = false
            }
        }

        spanishRD.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                englishRD.isChecked = false
                franchRD.isChecked = false
                germanRD.isChecked = false
                malayRD.isChecked = false
                swahiliRD.isChecked = false
            }
        }

        val btnContinue = dialog.findViewById<Button>(R.id.btnContinue)

        // The first checked box in the order en, fr, de, ms, sw, es wins. Its code is saved under
        // Constants.LANGUAGE, and recreate() reruns onCreate, which reads the new code.
        btnContinue.setOnClickListener {
            if (englishRD.isChecked) {
                SharedPref.getInstance().setString(Constants.LANGUAGE, "en")
                dialog.dismiss()
                recreate()
            } else if (franchRD.isChecked) {
                SharedPref.getInstance().setString(Constants.LANGUAGE, "fr")
                dialog.dismiss()
                recreate()
            } else if (germanRD.isChecked) {
                SharedPref.getInstance().setString(Constants.LANGUAGE, "de")
                dialog.dismiss()
                recreate()
            } else if (malayRD.isChecked) {
                SharedPref.getInstance().setString(Constants.LANGUAGE, "ms")
                dialog.dismiss()
                recreate()
            } else if (swahiliRD.isChecked) {
                SharedPref.getInstance().setString(Constants.LANGUAGE, "sw")
                dialog.dismiss()
                recreate()
            } else if (spanishRD.isChecked) {
                SharedPref.getInstance().setString(Constants.LANGUAGE, "es")
                dialog.dismiss()
                recreate()
            } else {
                // With nothing checked the dialog stays open and the message goes to rootLayout.
                showFeedBackMessage("Please Select Language")
            }
        }
        dialog.show()
    }

    /**
     * Sets currentCountry and the terms UI, then builds the agreement text with two links. It runs
     * on every onResume, so coming back from a web page resets the checkbox.
     */
    private fun spannableStringMethod() {
        try {
            // networkCountryIso is lowercase and can be empty, for example with no cellular
            // network.
            val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            currentCountry = tm.networkCountryIso
            // An empty code becomes "in", which the next line turns into "IN", so the terms box is
            // pre-checked.
            if (currentCountry.isNullOrEmpty()){
                currentCountry="in"
            }
            currentCountry = currentCountry.uppercase()
            // Only these three countries must tick the box themselves; every other country gets
            // the row hidden and the box pre-checked.
            if (currentCountry == "ZA" || currentCountry == "KE" || currentCountry == "MX") {
                privacyLL.visibility = View.VISIBLE
                checkBox.isChecked = false
            } else {
                privacyLL.visibility = View.GONE
                checkBox.isChecked = true
            }
        } catch (e: Exception) {
            // On any exception the row is hidden and the box pre-checked, so login is not blocked.
            Log.e("country", e.toString())
            privacyLL.visibility = View.GONE
            checkBox.isChecked = true
        } finally {
            // Runs even after an exception, so currentCountry ends as a non-empty uppercase code
            // and defaults to "IN".
            if (currentCountry.isNullOrEmpty()) {
                currentCountry = "IN"
                privacyLL.visibility = View.GONE
                checkBox.isChecked = true
            }
            currentCountry = currentCountry.uppercase()
        }

        val string = SpannableString("I agree to the Terms & Conditions and Privacy Policy")
        // Terms link: KE, ZA and MX open their own pages, any other code opens the general one.
        // The title comes from the t_c string.
        string.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) { //This is where you will handle the click.

                val termsIntent = Intent(this@LoginActivity, MyWebViewActivity::class.java)
                if (currentCountry == "KE")
                    termsIntent.putExtra("url", "https://portal-ke.example/terms/")
                else if (currentCountry == "ZA")
                    termsIntent.putExtra("url", "https://portal-za.example/terms/")
                else if (currentCountry == "MX")
                    termsIntent.putExtra("url", "https://portal-mx.example/terms/")
                else
                    termsIntent.putExtra("url", "https://portal.example/terms/")
                termsIntent.putExtra("title", resources.getString(R.string.t_c))
                startActivity(termsIntent)

            }

            override fun updateDrawState(ds: TextPaint) { //This is where you can change the style of the text
                super.updateDrawState(ds)
                ds.isUnderlineText = true //make the text underlined
            }
        }, 15, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Privacy link over characters 38 to 52; it picks pages like privacyTV() and always uses
        // the title "Privacy Policy".
        string.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) { //This is where you will handle the click.
                val intent = Intent(this@LoginActivity, MyWebViewActivity::class.java)
                if (currentCountry == "KE")
                    intent.putExtra("url", "https://portal-ke.example/privacy/")
                else if (currentCountry == "ZA")
                    intent.putExtra("url", "https://portal-za.example/privacy/")
                else if (currentCountry == "MX")
                    intent.putExtra("url", "https://portal-mx.example/privacy/")
                else
                    intent.putExtra("url", "https://portal.example/privacy-policy-neighborhood-app/")
                intent.putExtra("title", "Privacy Policy")
                startActivity(intent)

            }

            override fun updateDrawState(ds: TextPaint) { //This is where you can change the style of the text
                super.updateDrawState(ds)
                ds.isUnderlineText = true //make the text underlined

            }
        }, 38, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val tC_PP_text = findViewById<TextView>(R.id.TC_PP_text)
        tC_PP_text.text = string

        // Without LinkMovementMethod the ClickableSpans are drawn but do not react to taps.
        tC_PP_text.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Calling spannableStringMethod here rather than in onCreate refreshes the country each time
     * the screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        spannableStringMethod()
    }
}
