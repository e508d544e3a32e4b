// Stand-in for firebase-components' private annotation Qualified.Unqualified (the qualifier of an
// unqualified type), which app.lazy.QualifiedType, a copy of Qualified, names; nothing reads it.
package app.lazy;

@interface DefaultQualifier {
}
