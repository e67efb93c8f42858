// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the IDS server-driven code calls.
// The component tree and its flex style.
package br.com.zup.beagle.android.widget.core

interface ServerDrivenComponent

interface SingleChildComponent : ServerDrivenComponent {
    val child: ServerDrivenComponent
}

interface MultiChildComponent : ServerDrivenComponent {
    val children: List<ServerDrivenComponent>
}

enum class FlexDirection { COLUMN, ROW, COLUMN_REVERSE, ROW_REVERSE }

data class Flex(
    val flexDirection: FlexDirection? = null,
    val grow: Double? = null,
    val shrink: Double? = null,
)

data class Style(
    val backgroundColor: String? = null,
    val flex: Flex? = null,
)

data class Accessibility(
    val accessible: Boolean = true,
    val accessibilityLabel: String? = null,
    val isHeader: Boolean = false,
)
