// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
// Screens' JSON to components and back, with Gson. A component or action carries its type under
// "_beagleComponent_" / "_beagleAction_": "beagle:screen", "beagle:touchable", or "custom:" and the
// registered class's simple name (any case). Kotlin classes are built through their primary
// constructor, so absent fields take their declared defaults.
package br.com.zup.beagle.android.data.serializer

import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.analytics.ActionAnalyticsConfig
import br.com.zup.beagle.android.components.Touchable
import br.com.zup.beagle.android.components.layout.Screen
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.setup.BeagleEnvironment
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaType

/**
 * This serializer reads and writes through Gson, while Beagle builds its own serializer on Moshi.
 */
class BeagleJsonSerializer internal constructor() {
    // Gson asks the factories registered last first: an app's own adapters, then bindings, then
    // the type key, then Kotlin construction.
    val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(KotlinFactory)
        .registerTypeAdapterFactory(PolymorphicFactory)
        .registerTypeAdapterFactory(BindFactory)
        .registerTypeAdapterFactory(AnalyticsConfigFactory)
        .registerTypeAdapterFactory(ResolverFactory)
        .create()

    fun serializeComponent(component: ServerDrivenComponent): String =
        gson.toJson(component, ServerDrivenComponent::class.java)

    fun deserializeComponent(json: String): ServerDrivenComponent =
        gson.fromJson(json, ServerDrivenComponent::class.java)

    fun serializeAction(action: Action): String = gson.toJson(action, Action::class.java)

    fun deserializeAction(json: String): Action = gson.fromJson(json, Action::class.java)
}

object BeagleJsonSerializerFactory {
    val serializer: BeagleJsonSerializer by lazy { BeagleJsonSerializer() }
}

private const val COMPONENT_KEY = "_beagleComponent_"
private const val ACTION_KEY = "_beagleAction_"

private fun builtIns(): Map<String, Class<*>> = mapOf(
    "beagle:screen" to Screen::class.java,
    "beagle:screencomponent" to Screen::class.java,
    "beagle:touchable" to Touchable::class.java,
)

private fun nameOf(type: Class<*>): String =
    builtIns().entries.firstOrNull { it.value == type }?.key ?: "custom:" + type.simpleName.lowercase()

private fun classFor(name: String, action: Boolean): Class<*> {
    val key = name.lowercase()
    builtIns()[key]?.let { return it }
    val sdk = BeagleEnvironment.beagleSdk
    val registered: List<Class<*>> = if (action) sdk?.registeredActions().orEmpty() else sdk?.registeredWidgets().orEmpty()
    return registered.firstOrNull { "custom:" + it.simpleName.lowercase() == key }
        ?: throw JsonParseException("No registered ${if (action) "action" else "component"} named $name")
}

/** Components and actions declared by an interface or abstract type: read by their type key. */
private object PolymorphicFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val raw = type.rawType
        val action = Action::class.java.isAssignableFrom(raw)
        if (!action && !ServerDrivenComponent::class.java.isAssignableFrom(raw)) return null
        val key = if (action) ACTION_KEY else COMPONENT_KEY
        val factory = this
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                if (value == null) { out.nullValue(); return }
                @Suppress("UNCHECKED_CAST")
                val delegate = gson.getDelegateAdapter(factory, TypeToken.get(value.javaClass)) as TypeAdapter<Any>
                val tree = delegate.toJsonTree(value)
                if (tree is JsonObject) tree.add(key, JsonPrimitive(nameOf(value.javaClass)))
                gson.toJson(tree, out)
            }

            @Suppress("UNCHECKED_CAST")
            override fun read(reader: JsonReader): T? {
                val tree = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
                if (tree == null || tree.isJsonNull) return null
                val name = tree.asJsonObject.get(key)?.asString
                val target = if (name != null) classFor(name, action) else raw
                return gson.getDelegateAdapter(factory, TypeToken.get(target)).fromJsonTree(tree) as T
            }
        }
    }
}

/** A Bind field: "@{...}" is an expression, anything else the value itself. */
private object BindFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (!Bind::class.java.isAssignableFrom(type.rawType)) return null
        val valueType: Type = (type.type as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: Any::class.java
        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<Bind<Any>>() {
            override fun write(out: JsonWriter, value: Bind<Any>?) {
                when (value) {
                    null -> out.nullValue()
                    is Bind.Expression -> out.value(value.value)
                    is Bind.Value<*> -> gson.toJson(value.value, value.value.javaClass, out)
                }
            }

            override fun read(reader: JsonReader): Bind<Any>? {
                val tree = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
                if (tree == null || tree.isJsonNull) return null
                if (tree.isJsonPrimitive && tree.asJsonPrimitive.isString && tree.asString.contains("@{")) {
                    return Bind.Expression(tree.asString, valueType)
                }
                return Bind.Value(gson.fromJson<Any>(tree, valueType)) as Bind<Any>
            }
        } as TypeAdapter<T>
    }
}

/** An action's "analytics": false (or absent) is Disabled, true or an object with its attributes Enabled. */
private object AnalyticsConfigFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != ActionAnalyticsConfig::class.java) return null
        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<ActionAnalyticsConfig>() {
            override fun write(out: JsonWriter, value: ActionAnalyticsConfig?) {
                when (value) {
                    null -> out.nullValue()
                    is ActionAnalyticsConfig.Disabled -> out.value(false)
                    is ActionAnalyticsConfig.Enabled -> gson.toJson(value, ActionAnalyticsConfig.Enabled::class.java, out)
                }
            }

            override fun read(reader: JsonReader): ActionAnalyticsConfig? {
                val tree = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
                return when {
                    tree == null || tree.isJsonNull -> null
                    tree.isJsonPrimitive -> if (tree.asBoolean) ActionAnalyticsConfig.Enabled() else ActionAnalyticsConfig.Disabled
                    else -> gson.fromJson(tree, ActionAnalyticsConfig.Enabled::class.java)
                }
            }
        } as TypeAdapter<T>
    }
}

/** Types the app registered a type adapter for (through the SDK's resolver). */
private object ResolverFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val adapter = BeagleEnvironment.beagleSdk?.typeAdapterResolver?.getAdapter<T>(type.type) ?: return null
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                if (value == null) out.nullValue() else out.jsonValue(adapter.toJson(value))
            }

            override fun read(reader: JsonReader): T? {
                val tree = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
                return if (tree == null || tree.isJsonNull) null else adapter.fromJson(tree.toString())
            }
        }
    }
}

/** Kotlin classes (other than enums): objects as their instance, others through the primary constructor. */
private object KotlinFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val raw = type.rawType
        if (raw.isEnum || raw.isInterface || !raw.isAnnotationPresent(Metadata::class.java)) return null
        if (raw.name.startsWith("kotlin.")) return null
        val kClass = raw.kotlin
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

            @Suppress("UNCHECKED_CAST")
            override fun read(reader: JsonReader): T? {
                val tree = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
                if (tree == null || tree.isJsonNull) return null
                kClass.objectInstance?.let { return it as T }
                val constructor = kClass.primaryConstructor
                if (constructor == null || !tree.isJsonObject) return delegate.fromJsonTree(tree)
                val json = tree.asJsonObject
                val args = constructor.parameters.mapNotNull { parameter ->
                    val element = json.get(parameter.name)
                    when {
                        element != null && !element.isJsonNull ->
                            parameter to gson.fromJson<Any>(element, parameter.type.javaType)
                        parameter.isOptional -> null
                        parameter.type.isMarkedNullable -> parameter to null
                        else -> throw JsonParseException("${raw.simpleName}: missing ${parameter.name}")
                    }
                }.toMap()
                constructor.isAccessible = true
                return constructor.callBy(args) as T
            }
        }
    }
}
