/*
 * Gives typed access to the views of the setting_card_view layout, which is a root LinearLayout
 * holding an icon and a title. The inflate overloads inflate that layout, and the bind overloads
 * wrap a view already inflated from it. Both go through the data binding library, which picks the
 * concrete binding by layout id and returns it as this type. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated versions that take it as Object.
 */
package cz.garrolix.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.androidtv.R;

public abstract class SettingCardViewBinding extends ViewDataBinding {

    /**
     * Stores the three views once, and the fields are final, so a binding stays tied to the tree
     * it was built from.
     */
    protected SettingCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout cardLayout, android.widget.ImageView icon, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.icon = icon;
        this.title = title;
    }
    @NonNull
    public final android.widget.LinearLayout cardLayout;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public static SettingCardViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params. With true, the card is also
        // added to root, but the binding returned is still the card's.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static SettingCardViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SettingCardViewBinding>inflateInternal(inflater, R.layout.setting_card_view, root, attachToRoot, component);
    }

    @NonNull
    public static SettingCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the card's root gets no container layout params until it is
        // added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static SettingCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SettingCardViewBinding>inflateInternal(inflater, R.layout.setting_card_view, null, false, component);
    }

    public static SettingCardViewBinding bind(@NonNull View view) {
        // The view must have been inflated from setting_card_view, because the lookup goes by that
        // layout id and the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static SettingCardViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingCardViewBinding)bind(component, view, R.layout.setting_card_view);
    }
}
