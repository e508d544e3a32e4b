package com.jallania.applockpro.core.data.remote.service

import Jn.Q_2
import Mn.f_2
import Mn.s_2
import com.jallania.applockpro.features.main.data.model.PaidUserInfo

interface SingularApiService {

    /**
     * The {userId} path segment is filled with the imei argument.
     */
    @f_2("avatar/api/v1/singular/app_lock/user/{userId}")
    suspend fun getPaidUserInfo(@s_2("userId") imei: String): Q_2<PaidUserInfo>
}
