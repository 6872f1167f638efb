package androidx.lifecycle

typealias W_2 = ViewModel
