/*
 * Gives typed access to the fragment_question_dialog layout: a title, a body text and two buttons.
 * The four views come in through the constructor and stay in public final fields for the life of
 * the binding. New trees come from inflateInternal, existing ones are wrapped through the base
 * bind, and the overloads without a component argument pass on DataBindingUtil's default
 * component.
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

public abstract class FragmentQuestionDialogBinding extends ViewDataBinding {

    /**
     * Views come in alphabetical order of field name, not layout order; the implementing subclass
     * picks each from its bindings array by index.
     */
    protected FragmentQuestionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView body, android.widget.Button negativeBtn, android.widget.Button positiveBtn, android.widget.TextView title) {
        // The base must be set up before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
        this.title = title;
    }
    /**
     * Field values never change after construction; a new view tree needs a new binding.
     */
    @NonNull
    public final android.widget.TextView body;
    /**
     * Both buttons are plain Buttons, so click listeners are attached by the caller through these
     * fields.
     */
    @NonNull
    public final android.widget.Button negativeBtn;
    @NonNull
    public final android.widget.Button positiveBtn;
    @NonNull
    public final android.widget.TextView title;

    /**
     * attachToRoot decides whether the tree joins root or root only lends its layout parameters.
     */
    @NonNull
    public static FragmentQuestionDialogBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static FragmentQuestionDialogBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentQuestionDialogBinding>inflateInternal(inflater, R.layout.fragment_question_dialog, root, attachToRoot, component);
    }

    /**
     * No parent is given; the returned root must be attached by the caller.
     */
    @NonNull
    public static FragmentQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static FragmentQuestionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false build a detached tree, so root layout attributes are not resolved
        // against a container.
        return ViewDataBinding.<FragmentQuestionDialogBinding>inflateInternal(inflater, R.layout.fragment_question_dialog, null, false, component);
    }

    /**
     * Wraps an already inflated dialog tree and fills the four view fields without inflating
     * again.
     */
    public static FragmentQuestionDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static FragmentQuestionDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class the base builds.
        return (FragmentQuestionDialogBinding)bind(component, view, R.layout.fragment_question_dialog);
    }
}
