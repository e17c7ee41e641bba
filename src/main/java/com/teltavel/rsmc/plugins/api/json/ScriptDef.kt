package com.teltavel.rsmc.plugins.api.json

/**
 * A reference to a script: a builtin script's name, or a script file of a plugin (name ending in
 * ".js"), with the properties it is built from.
 */
class ScriptDef(val name: String, val properties: Map<String, Any>? = null)
