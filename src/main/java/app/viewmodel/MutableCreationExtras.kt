/*
 * Creation extras that start with the entries of another set and allow typed reads and writes by
 * key.
 */
package app.viewmodel

class MutableCreationExtras : CreationExtras {

    constructor(initialExtras: CreationExtras) {
        map.putAll(initialExtras.map)
    }

    operator fun <T> get(key: CreationExtrasKey<T>) = map[key] as T?

    operator fun <T> set(key: CreationExtrasKey<T>, t: T?) {
        map[key] = t
    }
}
