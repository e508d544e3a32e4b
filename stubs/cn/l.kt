// Stand-in for one member of an R8-merged static holder (cn.l): turns the support-chat SDK's
// stored user into the user handed to the app (the same object here).
package cn

object l {
    @JvmStatic
    fun F(user: Any?): Any? = user
}
