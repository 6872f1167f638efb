package androidx.fragment.app

import android.content.Context

typealias t_2 = Context
