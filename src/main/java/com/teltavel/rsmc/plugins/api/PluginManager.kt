package com.teltavel.rsmc.plugins.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.builtin.ScriptFromClass
import com.teltavel.rsmc.plugins.api.script.builtin.ScriptProvider
import java.nio.file.Files
import java.nio.file.Path
import kotlin.reflect.KClass

/**
 * Loads the plugins of one folder: each `*.json` file holds an object with optional
 * `properties` (shared values) and `data` (per manager name, entries by key). Script files named
 * by a [ScriptDef] are read from the `scripts` folder beside them.
 */
class PluginManager(private val folder: Path) {
    /**
     * Every manager reads its JSON entries with this one instance.
     */
    val gson: Gson = GsonBuilder().create()

    private val providers = mutableMapOf<String, ScriptProvider>()
    /**
     * Keyed by the class that encloses each provider class. getName finds a name only for that
     * exact class, not for its subclasses.
     */
    private val names = mutableMapOf<Class<*>, String>()
    /**
     * Kept in registration order. resolve takes the first wrapper whose type fits the requested
     * one.
     */
    private val wrappers = mutableMapOf<KClass<out BaseScript>, (InvocableScript) -> BaseScript>()

    /**
     * Names a builtin script; its provider is filled from the script's properties.
     */
    fun register(name: String, providerClass: KClass<out BuiltinProvider<out BaseScript>>) {
        // A second register under the same name replaces the provider.
        providers[name] = ScriptFromClass(providerClass)
        // A top-level provider class has no enclosing class, so it gets no name.
        providerClass.java.enclosingClass?.let { names[it] = name }
    }

    /**
     * How a script file is made into a script of [type].
     */
    fun <T : BaseScript> registerWrapper(type: KClass<T>, wrap: (InvocableScript) -> T) {
        // Registering the same type again replaces the wrapper but keeps its place in the order.
        wrappers[type] = wrap
    }

    /**
     * The registered name of the script's class, else its simple name.
     */
    fun getName(script: BaseScript): String = names[script.javaClass] ?: script.javaClass.simpleName

    inline fun <reified T : BaseScript> resolve(def: ScriptDef): T? = resolve(def, T::class)

    inline fun <reified T : BaseScript> resolve(defs: List<ScriptDef>): List<T> = resolve(defs, T::class)

    /**
     * Defs that do not resolve are dropped, so the result can be shorter than defs.
     */
    fun <T : BaseScript> resolve(defs: List<ScriptDef>, type: KClass<T>): List<T> = defs.mapNotNull { resolve(it, type) }

    /**
     * Null, with a warning, when the script is unknown or not of [type].
     */
    fun <T : BaseScript> resolve(def: ScriptDef, type: KClass<T>): T? {
        val properties = def.properties ?: emptyMap()
        // A builtin provider is tried first. When there is none, or it gives null, the name is
        // tried as a script file. That file is wrapped by the first wrapper whose type is [type]
        // or a subtype of it.
        val script: Any? = providers[def.name]?.get<T>(properties, this) ?: loadScript(def.name, properties)?.let { file ->
            wrappers.entries.firstOrNull { type.java.isAssignableFrom(it.key.java) }?.value?.invoke(file)
        }
        // The provider's result is checked here as well as the wrapper's.
        if (!type.isInstance(script)) {
            LOGGER.warn("Script ${def.name} did not resolve to a ${type.simpleName}")
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return script as T
    }

    private fun loadScript(name: String, properties: Map<String, Any>): InvocableScript? {
        val file = folder.resolve("scripts").resolve(name)
        // Only names ending in .js that are regular files under scripts are loaded; any other name
        // counts as unknown.
        if (!name.endsWith(".js") || !Files.isRegularFile(file)) return null
        return try {
            // Null when no JavaScript engine is present; errors thrown by evaluation are caught
            // below.
            InvocableScript.javascript(Files.readString(file), properties)
        } catch (e: Exception) {
            LOGGER.warn("Could not load script $name: ${e.message}")
            null
        }
    }

    /**
     * Loads [managers] in an order where each comes after its dependencies. Properties of the
     * plugin files are added to [properties] first.
     */
    fun load(managers: List<DataManager<*>>, properties: MutableMap<String, Any>) {
        // Files are read once and shared by every manager.
        val files = readFiles()
        // Files are applied in path order, so a later file's property replaces an earlier one with
        // the same key. A JSON null leaves the key as it was. Gson reads numbers into Any as
        // Double.
        files.forEach { file ->
            file.obj("properties")?.entrySet()?.forEach { (key, value) ->
                gson.fromJson(value, Any::class.java)?.let { properties[key] = it }
            }
        }
        // Each manager gets its entries from all files in file order, so a key repeated across
        // files is processed once per file.
        sort(managers).forEach { manager ->
            val entries = files.flatMap { file ->
                file.obj("data")?.obj(manager.name)?.entrySet()?.map { it.key to it.value } ?: emptyList()
            }
            manager.load(properties, entries, this)
        }
    }

    /**
     * A missing folder means no plugin files; a file that cannot be read is skipped.
     */
    private fun readFiles(): List<JsonObject> {
        if (!Files.isDirectory(folder)) return emptyList()
        // use closes the directory stream, and sorting keeps the file order the same on every run.
        return Files.list(folder).use { paths ->
            paths.filter { it.toString().endsWith(".json") }.sorted().toList()
        }.mapNotNull { path ->
            try {
                // A file whose top level is not an object fails here and is skipped like an
                // unreadable one.
                JsonParser.parseString(Files.readString(path)).asJsonObject
            } catch (e: Exception) {
                LOGGER.warn("Could not read plugin $path: ${e.message}")
                null
            }
        }
    }

    private fun sort(managers: List<DataManager<*>>): List<DataManager<*>> {
        val sorted = LinkedHashSet<DataManager<*>>()
        val visiting = mutableSetOf<DataManager<*>>()
        fun visit(manager: DataManager<*>) {
            // Stop when the manager is already placed or is reached again through a cycle. A cycle
            // is cut at that point, so one of its managers loads before a dependency.
            if (manager in sorted || !visiting.add(manager)) return
            // Dependencies are placed first, including any not in managers.
            manager.getDependencies(managers).forEach(::visit)
            sorted += manager
        }
        managers.forEach(::visit)
        return sorted.toList()
    }
}

/**
 * Null for a missing key, for a non-object value, or when the receiver is not an object.
 */
private fun JsonElement.obj(key: String): JsonObject? =
    (this as? JsonObject)?.get(key)?.takeIf { it.isJsonObject }?.asJsonObject
