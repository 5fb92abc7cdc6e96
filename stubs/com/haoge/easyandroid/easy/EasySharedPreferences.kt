// Stand-in for EasyAndroid's EasySharedPreferences (com.haoge.easyandroid), which no registry serves: single values
// and whole PreferenceSupport objects kept in Android's SharedPreferences (one key a field; values that are not
// String, Int, Long, Float or Boolean are stored as Gson JSON).
package com.haoge.easyandroid.easy

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.haoge.easyandroid.EasyAndroid
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object EasySharedPreferences {
    private val gson = Gson()

    /** Builds a fresh [clazz] object from its SharedPreferences file; fields never stored keep their defaults. */
    @JvmStatic
    fun <T : PreferenceSupport> load(clazz: Class<T>): T {
        val constructor = clazz.getDeclaredConstructor()
        constructor.isAccessible = true
        val instance = constructor.newInstance()
        val preferences = preferencesOf(clazz)
        val stored = preferences.all
        for (field in fieldsOf(clazz)) {
            val value = stored[field.name] ?: continue
            val converted: Any = when {
                field.type.kotlin.javaObjectType.isInstance(value) -> value
                value is String -> runCatching { gson.fromJson<Any>(value, field.genericType) }.getOrNull() ?: continue
                else -> continue
            }
            field.set(instance, converted)
        }
        return instance
    }

    /** The value kept under [key] in the app's preferences, or [defaultValue] when none of its type is kept. */
    @JvmStatic
    fun <T> getSPValue(key: String, defaultValue: T): T {
        val value = defaultPreferences().all[key]
        @Suppress("UNCHECKED_CAST")
        return if (value != null && (defaultValue == null || defaultValue!!::class.javaObjectType.isInstance(value))) value as T
        else defaultValue
    }

    @JvmStatic
    fun putSPValue(key: String, value: Any?) {
        val editor = defaultPreferences().edit()
        put(editor, key, value)
        editor.apply()
    }

    internal fun save(target: PreferenceSupport) {
        val editor = preferencesOf(target.javaClass).edit()
        for (field in fieldsOf(target.javaClass)) {
            put(editor, field.name, field.get(target))
        }
        editor.apply()
    }

    private fun put(editor: SharedPreferences.Editor, key: String, value: Any?) {
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, gson.toJson(value))
        }
    }

    private fun fieldsOf(clazz: Class<*>): List<Field> {
        val fields = ArrayList<Field>()
        var type: Class<*>? = clazz
        while (type != null && type != PreferenceSupport::class.java && type != Any::class.java) {
            for (field in type.declaredFields) {
                val modifiers = field.modifiers
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic) continue
                field.isAccessible = true
                fields.add(field)
            }
            type = type.superclass
        }
        return fields
    }

    private fun preferencesOf(clazz: Class<*>): SharedPreferences {
        val name = clazz.getAnnotation(PreferenceRename::class.java)?.value ?: clazz.name
        return EasyAndroid.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    private fun defaultPreferences(): SharedPreferences {
        val context = EasyAndroid.getApplicationContext()
        return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }
}
