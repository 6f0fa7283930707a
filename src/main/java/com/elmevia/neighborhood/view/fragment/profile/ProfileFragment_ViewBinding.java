/*
 * Binds a ProfileFragment to a root view supplied by the caller. The constructor walks the profile
 * layout, fills ten fragment fields and wires four click handlers: address picking, logout, image
 * selection and profile update. The address view is both a field and a click target, so it is
 * found untyped and then cast. The other three click views are kept only in this binding's fields,
 * which unbind later uses to remove their listeners. unbind nulls every field it set and throws on
 * a second call.
 */
package com.elmevia.neighborhood.view.fragment.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmevia.neighborhood.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileFragment_ViewBinding implements Unbinder {
    private ProfileFragment target;

    private View view2131296688;

    private View view2131296693;

    private View view2131296485;

    private View view2131296704;

    /**
     * There is no single-argument constructor, so the caller must pass a root view that already
     * contains every required id; any one that is missing throws here.
     */
    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        View view;
        target.circularImageView = Utils.findRequiredViewAsType(source, R.id.circularImageView, "field 'circularImageView'", CircleImageView.class);
        target.textViewStoreName = Utils.findRequiredViewAsType(source, R.id.textViewStoreName, "field 'textViewStoreName'", TextView.class);
        target.switchCB = Utils.findRequiredViewAsType(source, R.id.switchCB, "field 'switchCB'", Switch.class);
        target.textViewOwnerAt = Utils.findRequiredViewAsType(source, R.id.textViewOwnerAt, "field 'textViewOwnerAt'", TextView.class);
        // The address line is requested as an EditText even though its field name suggests a text
        // view, so the layout must declare an EditText under this id or the lookup throws.
        target.textViewAddressLine = Utils.findRequiredViewAsType(source, R.id.textViewAddressLine, "field 'textViewAddressLine'", EditText.class);
        target.delchED = Utils.findRequiredViewAsType(source, R.id.delchED, "field 'delchED'", EditText.class);
        // The address view is bound in the middle of the field lookups, so a missing or mistyped
        // address view throws before the phone, user name and currency fields are set.
        view = Utils.findRequiredView(source, R.id.textViewAddress, "field 'textViewAddress' and method 'pickAddress'");
        target.textViewAddress = Utils.castView(view, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
        view2131296688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // pickAddress takes no arguments, so the clicked view p0 is not passed on.
                target.pickAddress();
            }
        });
        target.textViewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.textViewPhoneNumber, "field 'textViewPhoneNumber'", TextView.class);
        target.userNameTV = Utils.findRequiredViewAsType(source, R.id.userNameTV, "field 'userNameTV'", TextView.class);
        target.currency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'currency'", TextView.class);
        // Logout is wired only for clicks, so the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.textViewLogOut, "method 'textViewLogOutClick'");
        view2131296693 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.textViewLogOutClick();
            }
        });
        // Only a click handler is attached to the view with id imageView; the picture shown on
        // screen is the separate circularImageView field set above.
        view = Utils.findRequiredView(source, R.id.imageView, "method 'imageViewClick'");
        view2131296485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imageViewClick();
            }
        });
        // Clicks on the update text go to textViewUpdateClick, which receives no view argument.
        view = Utils.findRequiredView(source, R.id.textViewUpdate, "method 'textViewUpdateClick'");
        view2131296704 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.textViewUpdateClick();
            }
        });
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        // Taking target into a local and clearing the field first means a repeat call throws
        // instead of calling methods on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these ten fields means the fragment no longer keeps a detached view tree in
        // memory.
        target.circularImageView = null;
        target.textViewStoreName = null;
        target.switchCB = null;
        target.textViewOwnerAt = null;
        target.textViewAddressLine = null;
        target.delchED = null;
        // textViewAddress is cleared here as a field, and its listener is removed below through
        // the binding's own reference to the same view.
        target.textViewAddress = null;
        target.textViewPhoneNumber = null;
        target.userNameTV = null;
        target.currency = null;

        // Removing each listener drops the anonymous class's hold on the fragment, and the binding
        // field is nulled only after the call that needs it.
        view2131296688.setOnClickListener(null);
        view2131296688 = null;
        view2131296693.setOnClickListener(null);
        view2131296693 = null;
        view2131296485.setOnClickListener(null);
        view2131296485 = null;
        view2131296704.setOnClickListener(null);
        view2131296704 = null;
    }
}
