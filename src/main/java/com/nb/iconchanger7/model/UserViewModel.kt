/*
 * Keeps a coin balance in LiveData and writes every change to private SharedPreferences under the
 * key coins. The balance is loaded once, when the model is constructed.
 */
package com.nb.iconchanger7.model

import android.app.Application
import android.content.Context

import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class UserViewModel(application: Application) : AndroidViewModel(application) {
    private val sharedPreferences = application.getSharedPreferences("UserData", Context.MODE_PRIVATE)
    private val _coins = MutableLiveData<Int>()
    val coins: LiveData<Int> get() = _coins

    init {
        // Seeds from storage; with no saved value the balance starts at 0.
        _coins.value = sharedPreferences.getInt("coins", 0)
    }

    fun addCoins(amount: Int) {
        // A null value counts as 0; for example, a balance of 5 plus an amount of 3 gives 8, which
        // is set on LiveData and then saved.
        val newAmount = (_coins.value ?: 0) + amount
        // setValue must run on the main thread, so addCoins must be called from there.
        _coins.value = newAmount
        sharedPreferences.edit {
            putInt("coins", newAmount)
        }
    }

    fun getCurrentCoins(): Int {
        return _coins.value ?: 0
    }
}
