/*
 * Key type for CreationExtras; T names the value type, which the map itself does not check.
 */
package app.viewmodel

interface CreationExtrasKey<T>
