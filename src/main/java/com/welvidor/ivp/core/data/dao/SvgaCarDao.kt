package com.welvidor.ivp.core.data.dao

import app.util.ObjectBoxStore
import com.welvidor.ivp.core.data.SvgaCar
import com.welvidor.ivp.core.data.SvgaCar_
import io.objectbox.Box

/**
 * The stored SVGA cars (ObjectBox), looked up by their car number ([SvgaCar.carSn]).
 */
object SvgaCarDao {

    private fun box(): Box<SvgaCar> = ObjectBoxStore.get().boxFor(SvgaCar::class.java)

    /** Whether a car with the car number [carId] is stored. */
    @JvmStatic
    fun containsCar(carId: Int): Boolean {
        return box().query()
            .equal(SvgaCar_.carSn, carId.toLong())
            .build()
            .count() > 0
    }
}
