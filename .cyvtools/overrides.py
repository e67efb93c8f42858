import re,os,collections
root='/work/wt/cyvaren/'
exec(open('/tmp/cyvtools/members.py').read().split('adds=collections.defaultdict(list)')[0].split('def call_args')[0])
err=open('/tmp/cyvjc/err.txt').read().split('\n')
adds=collections.defaultdict(list); rep=[]
def decl_at(path,ln):
    lines=text(path).split('\n')
    # collect signature from line ln (1-based) forward until '{' or ';'
    sig=''
    for k in range(ln-1,min(ln+6,len(lines))):
        sig+=' '+lines[k].strip()
        if '{' in lines[k] or ';' in lines[k]: break
    sig=re.sub(r'@\w+(\([^)]*\))?','',sig)
    sig=sig.split('{')[0].split(';')[0].strip()
    return sig
def supers(path,ln):
    t=text(path); lines=t.split('\n')
    # find nearest enclosing class declaration above ln
    for k in range(ln-1,-1,-1):
        m=re.search(r'\b(class|interface)\s+(\w+)(<[^{]*?>)?\s*((?:extends|implements)[^{]*)?\{?',lines[k])
        if m and re.match(r'\s*(public|protected|private|static|final|abstract|class|interface|\s)*\b(class|interface)\b',lines[k]):
            clause=m.group(4) or ''
            k2=k
            while '{' not in lines[k2] and k2<len(lines)-1:
                k2+=1; clause+=' '+lines[k2].split('{')[0]
            if '{' in lines[k]: clause=clause.split('{')[0]
            clause=re.sub(r'<[^<>]*(<[^<>]*>[^<>]*)*>','',clause)
            return re.findall(r'\b([A-Z][\w.]*)',clause.replace('extends',' ').replace('implements',' '))
    return []
for i,l in enumerate(err):
    m=re.match(r'(\S+\.java):(\d+): error: method does not override or implement a method from a supertype',l)
    if not m: continue
    path,ln=m.group(1),int(m.group(2))
    if path.startswith('stubs'): continue
    # the @Override line; declaration follows
    sig=decl_at(path,ln)
    if not re.search(r'\w+\s*\(',sig): sig=decl_at(path,ln+1)
    sups=supers(path,ln)
    cands=[]
    for s in sups:
        fq=resolve_simple(s.split('.')[0],path)
        if fq and not fq.startswith('?'):
            p=root+'stubs/'+fq.replace('.','/')+'.java'
            if os.path.exists(p): cands.append(p)
    if len(cands)!=1: rep.append('AMBIG %s:%s %s supers=%s'%(path,ln,sig,sups)); continue
    adds[cands[0]].append((sig,path))
for p,items in adds.items():
    s=open(p).read()
    isint=bool(re.search(r'public interface',s))
    body=[]
    for sig,src in items:
        sig2=re.sub(r'\b(public|protected|private|final|synchronized)\s+','',sig)
        sig2=re.sub(r'\bthrows\s+.*$','',sig2).strip()
        nm=re.search(r'(\w+)\s*\(',sig2).group(1)
        if re.search(r'\b'+nm+r'\s*\(',s) and sig2 in s: continue
        rt=sig2.split(nm)[0].strip()
        if isint: line='    %s;'%sig2
        else:
            d={'void':'','boolean':'return false;','int':'return 0;','long':'return 0;','float':'return 0;','double':'return 0;'}.get(rt,'return null;')
            line='    public %s {\n        // FIXME body (overridden in %s)\n        %s\n    }'%(sig2,src.split('/')[-1],d)
        if line in body: continue
        body.append(line)
        # imports for types in sig
        for n in set(re.findall(r'\b([A-Z]\w*)',sig2)):
            if n in JL: continue
            fq=resolve_simple(n,src)
            if fq and not fq.startswith('?') and fq.rsplit('.',1)[0]!=re.search(r'package ([\w.]+);',s).group(1) and ('import %s;'%fq) not in s:
                s=re.sub(r'(package [\w.]+;\n\n)',lambda mm:mm.group(1)+'import %s;\n'%fq,s,1)
    k=s.rstrip().rfind('}')
    s=s[:k]+'\n'.join(body)+'\n'+s[k:]
    open(p,'w').write(s)
print('\n'.join(rep)); print(sum(len(v) for v in adds.values()),'override adds')
