package com.cybetro.presentation.settings.player

import com.cybetro.domain.entity.hat.Hat
import presentation.navigation.customiseplayer.ActionCustomisePlayerSelf

/*
 * CustomisePlayerFragment calls these two with named arguments: Hat(…, name = …) where Hat names
 * the parameter hatName, and ActionCustomisePlayerSelf(random = …, state = …), a Java class whose
 * constructor takes no named arguments. These functions take the callers' names and build the
 * real objects (they are found when the constructor does not fit the named arguments).
 */

/** A Hat whose shown name is [name]. */
internal fun Hat(
    id: String,
    drawable: Int,
    isFree: Boolean,
    description: String,
    name: String,
    names: List<String>
): Hat = com.cybetro.domain.entity.hat.Hat(id, drawable, isFree, description, name, names)

/** The action to this screen for the next player. */
internal fun ActionCustomisePlayerSelf(random: Boolean, state: Int): ActionCustomisePlayerSelf =
    presentation.navigation.customiseplayer.ActionCustomisePlayerSelf(random, state)
