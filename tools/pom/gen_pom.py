#!/usr/bin/env python3
# Generates pom.xml from tools/pom/resolved.tsv and tools/pom/pom.template.xml:
#   python3 tools/pom/gen_pom.py tools/pom/resolved.tsv tools/pom/pom.template.xml pom.xml
# It reads the AARs from the local Maven repository (~/.m2/repository), so the libraries must be there.
"""gen_pom.py resolved.tsv template.xml out.xml
Fills the template's markers from a flat resolved list (one library a line, tab-separated: group,
artifact, version, type (jar, aar; other types are left out), scope (compile, test); resolved.tsv.edges
beside it holds the dependency edges "group:artifact group:artifact" that order the AARs' resources):
 <!--@DEPS@-->          every artifact, explicit version, exclusions *, AARs with <type>aar</type>
 <!--@AAR_UNZIP@-->     antrun <unzip> of each AAR (by its maven.dependency.*.path property) into ${aar.dir}/<g>-<a>/
 <!--@AAR_CLASSES@-->   antrun <unzip> of classes.jar + libs/*.jar: compile AARs -> outputDirectory, test AARs -> testOutputDirectory
 @AAPT_S_ARGS@          -S args for AARs that have res/, dependents before dependencies
 @AAR_PACKAGES@         colon list of the AAR manifest packages (for aapt --extra-packages)"""
import sys, os, zipfile, re, collections
M2=os.path.expanduser('~/.m2/repository')
rows=[l.rstrip('\n').split('\t') for l in open(sys.argv[1]) if l.strip()]
edges=collections.defaultdict(list)
if os.path.exists(sys.argv[1]+'.edges'):
    for l in open(sys.argv[1]+'.edges'):
        a,b=l.split(); edges[a].append(b)
def aarpath(g,a,v): return f"{M2}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.aar"
aars=[r for r in rows if r[3]=='aar']
ga2row={f'{r[0]}:{r[1]}':r for r in aars}
order=[]; seen=set()
def visit(ga):
    if ga in seen: return
    seen.add(ga)
    for d in edges.get(ga,[]): visit(d)
    order.append(ga)
for r in aars: visit(f'{r[0]}:{r[1]}')
order=[ga for ga in reversed(order) if ga in ga2row]
excl='<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
deps=[]; unz=[]; cls={'compile':[],'test':[]}; sargs=[]; pkgs=[]
for g,a,v,t,scope in rows:
    if t not in ('jar','aar'): continue
    sc='' if scope=='compile' else f'<scope>{scope}</scope>'
    ty='<type>aar</type>' if t=='aar' else ''
    deps.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{ty}{sc}{excl}</dependency>')
for ga in order:
    g,a,v,t,scope=ga2row[ga]
    z=zipfile.ZipFile(aarpath(g,a,v)); names=z.namelist()
    d=f'{g}-{a}'
    unz.append(f'                <unzip src="${{{g}:{a}:aar}}" dest="${{aar.dir}}/{d}"><patternset includes="classes.jar,libs/*.jar,res/**,AndroidManifest.xml,R.txt"/></unzip>')
    dest='${project.build.outputDirectory}' if scope=='compile' else '${project.build.testOutputDirectory}'
    cls[scope].append(f'                <unzip dest="{dest}" overwrite="false"><fileset dir="${{aar.dir}}/{d}" includes="classes.jar,libs/*.jar"/><patternset><include name="**/*.class"/><include name="META-INF/*.kotlin_module"/><include name="META-INF/services/**"/></patternset><firstmatchmapper><globmapper from="META-INF/*.kotlin_module" to="META-INF/{d}-*.kotlin_module"/><identitymapper/></firstmatchmapper></unzip>')
    if any(n.startswith('res/') and not n.endswith('/') for n in names):
        sargs.append(f'-S ${{aar.dir}}/{d}/res')
    mf=z.read('AndroidManifest.xml').decode('utf-8','replace')
    m=re.search(r'package="([^"]+)"',mf)
    if m and m.group(1) not in pkgs: pkgs.append(m.group(1))
aarcls=cls['compile']+cls['test']
s=open(sys.argv[2]).read()
s=s.replace('<!--@DEPS@-->','\n'.join(deps)).replace('<!--@AAR_UNZIP@-->','\n'.join(unz)).replace('<!--@AAR_CLASSES@-->','\n'.join(aarcls))
s=s.replace('@AAPT_S_ARGS@',' '.join(sargs)).replace('@AAR_PACKAGES@',':'.join(pkgs))
open(sys.argv[3],'w').write(s)
print(len(deps),'deps,',len(order),'aars,',len(sargs),'with res,',len(pkgs),'packages',file=sys.stderr)
