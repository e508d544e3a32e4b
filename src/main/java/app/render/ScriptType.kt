package app.render

// The type of a document-start script (ScriptConfig.type); no member of it is used.
class ScriptType
