import re,sys,os,glob,collections
root='/work/wt/cyvaren/'
mod=sys.argv[1]  # e.g. capture/passport/PassportCaptureModule
pkgdir=root+'src/main/java/com/cyvaren/mobile/sdk/'+os.path.dirname(mod)
name=os.path.basename(mod)
meths=collections.OrderedDict(); imports=set()
for f in sorted(glob.glob(pkgdir+'/'+name+'_*.java')):
    t=open(f).read()
    for im in re.findall(r'^import ([\w.]+);',t,re.M): imports.add(im)
    for m in re.finditer(r'(?:public|private|protected)?\s*(?:static\s+)?([\w.<>]+)\s+\w+\s*\(([^)]*)\)\s*\{[^}]*?(?:module|instance)\.(\w+)\(([^;]*)\)',t,re.S):
        rt,params,mn,args=m.groups()
        if mn in meths: continue
        pd=dict((p.strip().split()[-1],' '.join(p.strip().split()[:-1])) for p in params.split(',') if p.strip())
        # arg types: from params or providers
        argtypes=[]
        for a in [x.strip() for x in re.split(r',(?![^(]*\))',args) if x.strip()]:
            a=re.sub(r'^\([\w.]+\)\s*','',a)
            an=re.match(r'(\w+)',a).group(1)
            if an in pd: argtypes.append(pd[an])
            else:
                pm=re.search(r'Provider<([\w.<>]+)>\s+'+an,t)
                argtypes.append(pm.group(1) if pm else 'Object')
        if rt in ('Object',): 
            fm=re.search(r'Factory<([\w.<>]+)>',t); rt=fm.group(1) if fm else rt
        meths[mn]=(rt,argtypes)
for mn,(rt,at) in meths.items(): print(mn,rt,at)
print(sorted(imports))
