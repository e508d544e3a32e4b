package rules

import android.content.ComponentName

/** A component as RuleUtils matches it: package and class name, where a rule may hold "*". */
data class ComponentRule(val packageName: String, val className: String) {
    constructor(component: ComponentName) : this(component.packageName, component.className)
}
