import re,os,sys
root='/work/wt/cyvaren/'
exec(open('/tmp/cyvtools/members.py').read().split('adds=collections.defaultdict(list)')[0].split('def call_args')[0])
err=open('/tmp/cyvjc/err.txt',encoding='utf-8',errors='replace').read().split('\n')
done=set(); rep=[]
def stubfile(name,path):
    fq=resolve_simple(name.split('<')[0],path)
    if fq and not fq.startswith('?'):
        p=root+'stubs/'+fq.replace('.','/')+'.java'
        if os.path.exists(p): return p,fq
        return None,fq
    return None,None
for i,l in enumerate(err):
    m=re.match(r'(\S+\.java):(\d+): error: incompatible types: ([\w.<>]+) cannot be converted to ([\w.<>]+)$',l)
    if not m: continue
    path,ln,x,y=m.groups()
    if path.startswith('stubs/'): continue
    if (x,y) in done: continue
    done.add((x,y))
    xp,xfq=stubfile(x,path); yp,yfq=stubfile(y,path)
    if y in ('Throwable','Exception','RuntimeException'): rep.append('EXC %s -> %s'%(x,y)); continue
    srcline=open(root+path,encoding='utf-8',errors='replace').read().split('\n')[int(ln)-1]
    calls=[c for c in re.findall(r'\.(\w+)\(',srcline) if c not in ('get','checkNotNull') and not c.startswith('provide') and not c[0].isupper()]
    if xp and ('/com/cyvaren/' not in xp or calls):
        rep.append('SKIP %s -> %s (%s:%s) %s'%(x,y,path,ln,calls)); continue
    if not xp: rep.append('PROJ-X %s -> %s  (%s:%s)'%(x,y,path,ln)); continue
    if not yfq: rep.append('UNRES %s -> %s'%(x,y)); continue
    ys=open(yp).read() if yp else open(root+'src/main/java/'+yfq.replace('.','/')+'.java').read() if os.path.exists(root+'src/main/java/'+yfq.replace('.','/')+'.java') else ''
    yint=bool(re.search(r'public\s+(?:abstract\s+)?interface\s+'+re.escape(y.split('<')[0].split('.')[-1])+r'\b',ys))
    xs=open(xp).read()
    cname=xfq.split('.')[-1]
    hm=re.search(r'public (class|interface|enum) '+cname+r'(<[^>]*>)?([^{]*)\{',xs)
    if not hm: rep.append('NOHDR '+xp); continue
    kind,tp,rest=hm.groups(); tp=tp or ''
    ysimple=y.split('.')[-1] if '<' not in y else y
    imp='' if yfq.rsplit('.',1)[0]==xfq.rsplit('.',1)[0] else 'import %s;\n'%yfq.split('<')[0]
    if kind=='interface':
        if yint:
            newrest=(rest.rstrip()+', '+ysimple) if 'extends' in rest else ' extends '+ysimple
        else: rep.append('IFACE->CLASS %s -> %s'%(x,y)); continue
    else:
        if yint:
            newrest=(rest.rstrip()+', '+ysimple) if 'implements' in rest else rest.rstrip()+' implements '+ysimple
        else:
            if 'extends' in rest: rep.append('TWO-SUPERS %s -> %s'%(x,y)); continue
            newrest=' extends '+ysimple+rest
    xs=xs.replace(hm.group(0),'public %s %s%s%s {'%(kind,cname,tp,newrest.rstrip()+' ' if newrest.strip() else ''),1).replace('  {',' {')
    if imp and imp not in xs: xs=re.sub(r'(package [\w.]+;\n\n)',lambda mm:mm.group(1)+imp,xs,1)
    open(xp,'w').write(xs)
    rep.append('OK %s %s %s'%(x,'implements' if yint else 'extends',y))
print('\n'.join(rep))
