/*
 * Gives every presenter a Moxy base typed to views extending BaseView.
 */
package com.lorritor.discountclub.mvp.presenters.base

import com.lorritor.discountclub.mvp.views.base.BaseView

import moxy.MvpPresenter

abstract class BasePresenter<View : BaseView> : MvpPresenter<View>()
