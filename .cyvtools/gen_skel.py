import re,sys,os,collections,subprocess
root='/work/wt/cyvaren/'
lines=[l.rstrip('\n') for l in open('/tmp/cyvtools/types1.txt')]
HDR='/* Stand-in for a class of the vendor ID-capture SDK that no registry serves: only the members this project\'s files call. */\n'
out=collections.OrderedDict()
for l in lines:
    parts=l.split()
    fq=parts[0]; 
    rest=' '.join(parts[1:-1])
    if '?same-pkg' in rest:
        nested=rest.replace('?same-pkg','').strip()
        fq=fq+nested
    if not fq.startswith('com.cyvaren'): continue
    out[fq]=1
# group nested: a.b.C.D where C capitalized
tops=collections.defaultdict(set)
for fq in out:
    segs=fq.split('.')
    idx=next(i for i,s in enumerate(segs) if s[:1].isupper())
    top='.'.join(segs[:idx+1]); nested=segs[idx+1:]
    tops[top].add('.'.join(nested))
print(len(tops),'top-level types')
srcfiles=subprocess.run(['bash','-c','cd '+root+' && grep -rl "" src/main/java/com/cyvaren src/main/java/br/com/daldadex/sdk/android/imagecapture src/main/java/br/com/daldadex/iti/sdk'],capture_output=True,text=True).stdout.split()
texts={f:open(root+f,encoding='utf-8',errors='replace').read() for f in srcfiles}
def evidence(simple,fq):
    ev=collections.Counter()
    for f,t in texts.items():
        if simple not in t: continue
        pkg=re.search(r'package\s+([\w.]+)',t); pkg=pkg.group(1) if pkg else ''
        if not (fq in t or (pkg+'.'+simple)==fq): continue
        s=re.escape(simple)
        if re.search(r'implements[^{;]*\b'+s+r'\b',t): ev['implements']+=1
        if re.search(r'interface\s+\w+(<[^>]*>)?\s+extends[^{]*\b'+s+r'\b',t): ev['implements']+=1
        if re.search(r'class\s+\w+(<[^{]*>)?\s+extends\s+[\w.]*\b'+s+r'\b',t): ev['extends']+=1
        if re.search(r'@'+s+r'\b',t): ev['annotation']+=1
        if re.search(r'new\s+[\w.]*\b'+s+r'\s*\(',t): ev['new']+=1
        if re.search(r'new\s+[\w.]*\b'+s+r'\s*\([^)]*\)\s*\{',t): ev['anon']+=1
        if re.search(r'\b'+s+r'\.[A-Z][A-Z0-9_]+\b',t): ev['CONST']+=1
        if re.search(r'\b'+s+r'<',t): ev['generic']+=1
    return ev
rows=[]
for top in sorted(tops):
    simple=top.split('.')[-1]
    ev=evidence(simple,top)
    rows.append((top,sorted(x for x in tops[top] if x),dict(ev)))
for r in rows: print(r)
