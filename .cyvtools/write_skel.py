import re,os,collections,subprocess
root='/work/wt/cyvaren/'
HDR='/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project\'s files call. */\n'
types=[l.strip() for l in open('/tmp/cyvtools/alltypes.txt') if l.strip()]
skip={'com.cyvaren.R'}
srcfiles=subprocess.run(['bash','-c','cd '+root+' && grep -rl "" src/main/java/com/cyvaren src/main/java/br/com/daldadex/sdk/android/imagecapture src/main/java/br/com/daldadex/iti/sdk'],capture_output=True,text=True).stdout.split()
texts={f:open(root+f,encoding='utf-8',errors='replace').read() for f in srcfiles}
def split_top(fq):
    segs=fq.split('.')
    idx=next(i for i,s in enumerate(segs) if s[:1].isupper())
    return '.'.join(segs[:idx+1]), segs[idx+1:]
tops=collections.defaultdict(set)
for fq in types:
    if fq in skip: continue
    t,n=split_top(fq)
    if n: tops[t].add('.'.join(n))
    else: tops[t]
def users(top):
    simple=top.split('.')[-1]; pkg=top.rsplit('.',1)[0]
    for f,t in texts.items():
        if not re.search(r'\b'+re.escape(simple)+r'\b',t): continue
        p=re.search(r'package\s+([\w.]+)',t); p=p.group(1) if p else ''
        if top in t or p==pkg: yield f,t
def arity(simple,t):
    best=0
    for m in re.finditer(r'\b'+re.escape(simple)+r'<',t):
        i=m.end(); depth=1; commas=0
        while i<len(t) and depth>0:
            c=t[i]
            if c=='<': depth+=1
            elif c=='>': depth-=1
            elif c==',' and depth==1: commas+=1
            elif c in ';{)=': break
            i+=1
        if depth==0: best=max(best,commas+1)
    return best
made=0
for top,nested in sorted(tops.items()):
    simple=top.split('.')[-1]; pkg=top.rsplit('.',1)[0]
    path=root+'stubs/'+top.replace('.','/')+'.java'
    if os.path.exists(path) or os.path.exists(root+'src/main/java/'+top.replace('.','/')+'.java'): continue
    ev=collections.Counter(); ar=0
    s=re.escape(simple)
    for f,t in users(top):
        tt=re.sub(r'//[^\n]*|/\*.*?\*/','',t,flags=re.S)
        for cm in re.finditer(r'(?:implements|interface\s+\w+(?:<[^>{]*>)?\s+extends)\s+([^{;]*)\{',tt):
            clause=cm.group(1)
            while re.search(r'<[^<>]*>',clause): clause=re.sub(r'<[^<>]*>','',clause)
            if re.search(r'\b'+s+r'\b',clause): ev['implements']+=1
        if re.search(r'class\s+\w+(<[^{]*>)?\s+extends\s+[\w.]*\b'+s+r'\b',tt): ev['extends']+=1
        if re.search(r'@'+r'([\w.]*\.)?'+s+r'\b',t): ev['annotation']+=1
        if re.search(r'new\s+[\w.]*\b'+s+r'\s*(<[^>]*>)?\s*\(',t): ev['new']+=1
        if re.search(r'\b'+s+r'\.[A-Z][A-Z0-9_]+\b',t): ev['CONST']+=1
        if re.search(r'switch',t) : pass
        ar=max(ar,arity(simple,t))
    if ev['annotation'] and not ev['new']: kind='@interface'
    elif ev['implements'] and not ev['new'] and not ev['extends']: kind='interface'
    elif ev['CONST'] and not ev['new'] and not ev['extends']: kind='enum'
    elif re.match(r'I[A-Z]',simple) and not ev['new'] and not ev['extends']: kind='interface'
    else: kind='class'
    tp=''
    if ar: tp='<'+', '.join(['T','U','V','W'][:ar])+'>'
    body=''
    for n in sorted(nested):
        body+='\n    public static class %s {\n    }\n'%n
    os.makedirs(os.path.dirname(path),exist_ok=True)
    ann='import java.lang.annotation.Retention;\nimport java.lang.annotation.RetentionPolicy;\n\n@Retention(RetentionPolicy.RUNTIME)\n' if kind=='@interface' else ''
    open(path,'w').write(HDR+'package %s;\n\n%spublic %s %s%s {\n%s}\n'%(pkg,ann,kind,simple,tp,body))
    made+=1
print('made',made)
