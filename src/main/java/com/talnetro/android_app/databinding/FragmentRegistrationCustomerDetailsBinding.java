/*
 * Binds a layout with a RelativeLayout root to thirty typed child views. They include a search
 * EditText, seven ImageViews, a RecyclerView, fourteen TextViews, one LinearLayout and six
 * RelativeLayouts. The static bind method looks up each child by id in a fixed order, nested so
 * that each lookup runs only after all earlier ones succeed. The first absent view stops the
 * search with an exception naming its id. If all are found, the root and the thirty views go, in
 * that same order, to the private constructor. Callers read the public final fields and take the
 * root from getRoot.
 */
package com.talnetro.android_app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * The private constructor means instances come only from bind. Every one of the thirty view fields
 * is therefore non-null and fixed for the life of the binding.
 */
public final class FragmentRegistrationCustomerDetailsBinding implements ViewBinding {
    /**
     * This is the object passed to bind, cast to RelativeLayout. It is exposed only through
     * getRoot.
     */
    private final RelativeLayout rootView;

    public final LinearLayout contentLayout;

    /**
     * This is the only editable view in the binding. It is found by id like the others and must be
     * an EditText or a subclass, or bind fails with ClassCastException.
     */
    public final EditText searchEdit;

    public final ImageView backImage;

    public final ImageView countryImage;

    public final ImageView cityImage;

    public final ImageView companyImage;

    public final ImageView phoneImage;

    public final ImageView statusImage;

    public final ImageView clearImage;

    /**
     * The binding holds only the view. Any adapter or layout manager for it has to be set by the
     * caller.
     */
    public final RecyclerView recyclerView;

    public final TextView countryText;

    /**
     * countryText and countryValueText are separate required views with distinct ids. bind fails
     * if either is absent, and the same holds for the address and comment pairs.
     */
    public final TextView countryValueText;

    public final TextView cityText;

    public final TextView errorText;

    public final TextView companyText;

    public final TextView phoneText;

    public final TextView emailText;

    public final TextView websiteText;

    public final TextView addressText;

    public final TextView addressValueText;

    public final TextView commentText;

    public final TextView commentValueText;

    public final TextView titleText;

    public final TextView nextText;

    /**
     * The six RelativeLayout fields below come last in the lookup order. They are checked only
     * after all twenty-four views before them were found.
     */
    public final RelativeLayout bottomLayout;

    public final RelativeLayout countryLayout;

    public final RelativeLayout cityLayout;

    public final RelativeLayout footerLayout;

    public final RelativeLayout companyLayout;

    public final RelativeLayout phoneLayout;

    /**
     * The lookup order here is both the nesting order and the constructor argument order. Changing
     * one without the other would pass views into the wrong parameters. When several views are
     * missing, only the first in this order is reported. A view found under an id but of an
     * unexpected type ends in ClassCastException, not in the missing-view exception.
     */
    public static FragmentRegistrationCustomerDetailsBinding bind(View rootView2) {
        // i always holds the id of the lookup in progress. On failure, the code after the nesting
        // reads it to name the missing view.
        int i = R.id.contentLayout;
        // ViewBindings.findChildViewById searches the descendants of rootView2 and not rootView2
        // itself, so an id on the root never satisfies a lookup.
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView2, i);
        if (contentLayout != null) {
            i = R.id.searchEdit;
            // If searchEdit is missing, control falls out at once with i set to R.id.searchEdit.
            // None of the twenty-eight later lookups runs.
            EditText searchEdit = (EditText) ViewBindings.findChildViewById(rootView2, i);
            if (searchEdit != null) {
                i = R.id.backImage;
                ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                if (backImage != null) {
                    i = R.id.countryImage;
                    ImageView countryImage = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                    if (countryImage != null) {
                        i = R.id.cityImage;
                        ImageView cityImage = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                        if (cityImage != null) {
                            i = R.id.companyImage;
                            ImageView companyImage = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                            if (companyImage != null) {
                                i = R.id.phoneImage;
                                ImageView phoneImage = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                if (phoneImage != null) {
                                    i = R.id.statusImage;
                                    ImageView statusImage = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                    if (statusImage != null) {
                                        i = R.id.clearImage;
                                        ImageView clearImage = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                        if (clearImage != null) {
                                            i = R.id.recyclerView;
                                            // The RecyclerView is the tenth lookup. If it is the
                                            // only missing view, nine lookups succeed first and
                                            // the exception names recyclerView.
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView2, i);
                                            if (recyclerView != null) {
                                                i = R.id.countryText;
                                                TextView countryText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                if (countryText != null) {
                                                    i = R.id.countryValueText;
                                                    TextView countryValueText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                    if (countryValueText != null) {
                                                        i = R.id.cityText;
                                                        TextView cityText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                        if (cityText != null) {
                                                            i = R.id.errorText;
                                                            // errorText is the fourteenth lookup and sits
                                                            // between cityText and companyText. When views in
                                                            // that region are missing, the one named in the
                                                            // exception follows this order, not the order of the
                                                            // fields.
                                                            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                            if (errorText != null) {
                                                                i = R.id.companyText;
                                                                TextView companyText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                if (companyText != null) {
                                                                    i = R.id.phoneText;
                                                                    TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                    if (phoneText != null) {
                                                                        i = R.id.emailText;
                                                                        TextView emailText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                        if (emailText != null) {
                                                                            i = R.id.websiteText;
                                                                            TextView websiteText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                            if (websiteText != null) {
                                                                                i = R.id.addressText;
                                                                                TextView addressText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                if (addressText != null) {
                                                                                    i = R.id.addressValueText;
                                                                                    TextView addressValueText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                    if (addressValueText != null) {
                                                                                        i = R.id.commentText;
                                                                                        TextView commentText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                        if (commentText != null) {
                                                                                            i = R.id.commentValueText;
                                                                                            // This is the twenty-second lookup. If
                                                                                            // commentValueText and titleText are both absent,
                                                                                            // only commentValueText is reported, because
                                                                                            // titleText is never searched for.
                                                                                            TextView commentValueText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                            if (commentValueText != null) {
                                                                                                i = R.id.titleText;
                                                                                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                                if (titleText != null) {
                                                                                                    i = R.id.nextText;
                                                                                                    TextView nextText = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                                    if (nextText != null) {
                                                                                                        // From here on the lookups are the six
                                                                                                        // RelativeLayouts. A layout that drops any one of
                                                                                                        // them fails to bind even when every other view is
                                                                                                        // present.
                                                                                                        i = R.id.bottomLayout;
                                                                                                        RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i);
                                                                                                        if (bottomLayout != null) {
                                                                                                            i = R.id.countryLayout;
                                                                                                            RelativeLayout countryLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i);
                                                                                                            if (countryLayout != null) {
                                                                                                                i = R.id.cityLayout;
                                                                                                                RelativeLayout cityLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i);
                                                                                                                if (cityLayout != null) {
                                                                                                                    i = R.id.footerLayout;
                                                                                                                    RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i);
                                                                                                                    if (footerLayout != null) {
                                                                                                                        i = R.id.companyLayout;
                                                                                                                        RelativeLayout companyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i);
                                                                                                                        if (companyLayout != null) {
                                                                                                                            i = R.id.phoneLayout;
                                                                                                                            // This is the thirtieth and last lookup. Its success
                                                                                                                            // is the only path to building an instance.
                                                                                                                            RelativeLayout phoneLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView2, i);
                                                                                                                            if (phoneLayout != null) {
                                                                                                                                // The root is cast to RelativeLayout only at this
                                                                                                                                // point. A root of another type therefore throws
                                                                                                                                // ClassCastException after all thirty children were
                                                                                                                                // found, rather than the missing-view exception.
                                                                                                                                return new FragmentRegistrationCustomerDetailsBinding((RelativeLayout) rootView2, contentLayout, searchEdit, backImage, countryImage, cityImage, companyImage, phoneImage, statusImage, clearImage, recyclerView, countryText, countryValueText, cityText, errorText, companyText, phoneText, emailText, websiteText, addressText, addressValueText, commentText, commentValueText, titleText, nextText, bottomLayout, countryLayout, cityLayout, footerLayout, companyLayout, phoneLayout);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only through a null lookup. i still holds that lookup's id, and
        // getResourceName turns it into the full name of the form package:type/entry, for example
        // ending in id/phoneLayout when only the last view is missing.
        String resourceName = rootView2.getResources().getResourceName(i);
        // The exception carries the name of the missing view, so the failure points at the layout
        // entry rather than at some later null use.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The parameters follow the lookup order in bind, root first and then the thirty views. This
     * constructor only assigns them and relies on bind having rejected every null.
     */
    private FragmentRegistrationCustomerDetailsBinding(RelativeLayout rootView2, LinearLayout contentLayout, EditText searchEdit, ImageView backImage, ImageView countryImage, ImageView cityImage, ImageView companyImage, ImageView phoneImage, ImageView statusImage, ImageView clearImage, RecyclerView recyclerView, TextView countryText, TextView countryValueText, TextView cityText, TextView errorText, TextView companyText, TextView phoneText, TextView emailText, TextView websiteText, TextView addressText, TextView addressValueText, TextView commentText, TextView commentValueText, TextView titleText, TextView nextText, RelativeLayout bottomLayout, RelativeLayout countryLayout, RelativeLayout cityLayout, RelativeLayout footerLayout, RelativeLayout companyLayout, RelativeLayout phoneLayout) {
        this.rootView = rootView2;
        this.contentLayout = contentLayout;
        this.searchEdit = searchEdit;
        this.backImage = backImage;
        this.countryImage = countryImage;
        this.cityImage = cityImage;
        this.companyImage = companyImage;
        this.phoneImage = phoneImage;
        this.statusImage = statusImage;
        this.clearImage = clearImage;
        this.recyclerView = recyclerView;
        this.countryText = countryText;
        this.countryValueText = countryValueText;
        this.cityText = cityText;
        this.errorText = errorText;
        this.companyText = companyText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.websiteText = websiteText;
        this.addressText = addressText;
        this.addressValueText = addressValueText;
        this.commentText = commentText;
        this.commentValueText = commentValueText;
        this.titleText = titleText;
        this.nextText = nextText;
        this.bottomLayout = bottomLayout;
        this.countryLayout = countryLayout;
        this.cityLayout = cityLayout;
        this.footerLayout = footerLayout;
        this.companyLayout = companyLayout;
        this.phoneLayout = phoneLayout;
    }

    /**
     * The return type is narrowed from View to RelativeLayout, so callers get the root without
     * casting.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
