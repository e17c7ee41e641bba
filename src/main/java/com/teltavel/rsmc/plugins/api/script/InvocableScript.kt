package com.teltavel.rsmc.plugins.api.script

import javax.script.Invocable
import javax.script.ScriptEngine
import javax.script.ScriptEngineManager

/**
 * A script file whose functions are called by name with one argument map.
 */
interface InvocableScript {
    fun invoke(function: String, args: Map<String, Any>): Any?

    companion object {
        // Created on first use, so nothing is set up until a script file is loaded.
        private val engines by lazy { ScriptEngineManager() }

        /**
         * Evaluates JavaScript [source] with `properties` bound; null when no JavaScript engine
         * is available.
         */
        fun javascript(source: String, properties: Map<String, Any>): InvocableScript? {
            // Each script gets a fresh engine, so scripts do not share globals.
            val engine: ScriptEngine = engines.getEngineByName("javascript") ?: return null
            // Bound before eval so the file's top-level code can read properties.
            engine.put("properties", properties)
            // A syntax or runtime error in the file is thrown from here to the caller.
            engine.eval(source)
            return object : InvocableScript {
                // A missing function gives null rather than an error.
                override fun invoke(function: String, args: Map<String, Any>): Any? = try {
                    (engine as Invocable).invokeFunction(function, args)
                } catch (e: NoSuchMethodException) {
                    null
                }
            }
        }
    }
}

/**
 * A script's return value as a string when it is one, else null.
 */
fun Any?.getPolyString(): String? = (this as? CharSequence)?.toString()
