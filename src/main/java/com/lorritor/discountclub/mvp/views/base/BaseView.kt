/*
 * Empty marker extending Moxy's MvpView, which ContentLoadingView builds on.
 */
package com.lorritor.discountclub.mvp.views.base

import moxy.MvpView

interface BaseView : MvpView
