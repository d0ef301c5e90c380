/*
 * Base presenter that binds to an Activity or Fragment view, takes its context and class name, and
 * tags the model supplied by the subclass with that name. destroyView drops the view reference, so
 * isActive then reports false.
 */
package cn.belriza.android.pt.utils.base.mvp;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public abstract class BasePresenter<T> {

    public  Context context;

    private T mvpView;

    private String clzName;

    public void attach(T view) {
        mvpView = view;
        if (view instanceof Activity) {
            this.context = ((Activity) view);
            clzName = view.getClass().getSimpleName();
        } else if (view instanceof Fragment) {
            // getActivity returns null for a Fragment that is not attached; the model tag is then
            // skipped below.
            this.context = ((Fragment) view).getActivity();
            clzName = view.getClass().getSimpleName();
        } else throw new IllegalStateException("The MvpView is not child of [Context]");

        if (context != null) {
            BaseModel baseModel = getModel4Tag();
            if (baseModel != null) baseModel.attachTag(clzName);
        }
    }

    public void destroyView() {
        mvpView = null;
    }

    public T getMvpView() {
        return mvpView;
    }

    /**
     * False once destroyView has dropped the view.
     */
    public boolean isActive() {
        return mvpView != null;
    }

    public String getClzName() {
        return clzName;
    }

    /**
     * Model that receives the view's class name as its tag; may return null.
     */
    public abstract BaseModel getModel4Tag();
}
