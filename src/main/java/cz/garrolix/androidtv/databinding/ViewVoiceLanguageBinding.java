/*
 * Declares the binding for the view_voice_language layout, with four final fields: icon,
 * iconLabel, iconLayout and languageLabel. A subclass constructor supplies the views. The static
 * inflate overloads call ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads call ViewDataBinding.bind with it. Each overload that lacks a component argument fills
 * it with DataBindingUtil.getDefaultComponent().
 */
package cz.garrolix.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewVoiceLanguageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView iconLabel;
    @NonNull
    public final LinearLayout iconLayout;
    @NonNull
    public final TextView languageLabel;

    /**
     * The views come from the subclass after it resolves the layout, so the fields never change
     * after construction.
     */
    protected ViewVoiceLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView iconLabel, LinearLayout iconLayout, TextView languageLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.iconLabel = iconLabel;
        this.iconLayout = iconLayout;
        this.languageLabel = languageLabel;
    }

    @NonNull
    public static ViewVoiceLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps root and attachToRoot as given and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewVoiceLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because this layout id maps to a subclass of this type.
        return (ViewVoiceLanguageBinding) ViewDataBinding.inflateInternal(inflater, cz.garrolix.androidtv.R.layout.view_voice_language, root, attachToRoot, component);
    }

    @NonNull
    public static ViewVoiceLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewVoiceLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null root and no attachment, so the caller must add the returned root view to a
        // parent itself.
        return (ViewVoiceLanguageBinding) ViewDataBinding.inflateInternal(inflater, cz.garrolix.androidtv.R.layout.view_voice_language, null, false, component);
    }

    @NonNull
    public static ViewVoiceLanguageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewVoiceLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view that already has this layout, locating the binding by the layout id.
        return (ViewVoiceLanguageBinding)bind(component, view, cz.garrolix.androidtv.R.layout.view_voice_language);
    }
}
