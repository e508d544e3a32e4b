// Stand-in for a marker interface R8 named under Gson's package (no Gson class has this name):
// only the type is used.
package com.google.gson

interface t_2
