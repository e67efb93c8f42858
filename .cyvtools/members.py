import re,os,sys,collections,json
root='/work/wt/cyvaren/'
err=open('/tmp/cyvjc/err.txt',encoding='utf-8',errors='replace').read().split('\n')
JL={'String','Object','Integer','Long','Boolean','Double','Float','Byte','Short','Character','Exception','RuntimeException','Throwable','Runnable','Class','Void','Number','Iterable','Thread','Math','System','Enum','IllegalStateException','CharSequence','StringBuilder','Error','Comparable','AutoCloseable','Override','Deprecated','SuppressWarnings','InterruptedException','UnsupportedOperationException','NullPointerException','IndexOutOfBoundsException','ArrayIndexOutOfBoundsException','ClassCastException','NumberFormatException','ClassNotFoundException','CloneNotSupportedException','Cloneable','FunctionalInterface','SafeVarargs','Process','Record'}
PRIM={'int','long','boolean','double','float','byte','short','char','void'}
stubidx={}
for dp,dn,fn in os.walk(root+'stubs'):
    for f in fn:
        if f.endswith('.java'):
            p=os.path.join(dp,f); fq=p[len(root+'stubs/'):-5].replace('/','.')
            stubidx.setdefault(f[:-5],[]).append(fq)
filecache={}
def text(path):
    if path not in filecache: filecache[path]=open(root+path,encoding='utf-8',errors='replace').read()
    return filecache[path]
def imports(path):
    d={}
    for m in re.finditer(r'^\s*import\s+([\w.]+)\s*;',text(path),re.M): d[m.group(1).split('.')[-1]]=m.group(1)
    return d
def pkg(path):
    m=re.search(r'^\s*package\s+([\w.]+)',text(path),re.M); return m.group(1) if m else ''
def resolve_simple(name,path):
    if name in PRIM or name in JL: return None
    imps=imports(path)
    if name in imps: return imps[name]
    p=pkg(path)
    cand=root+'src/main/java/'+p.replace('.','/')+'/'+name+'.java'
    if os.path.exists(cand) or os.path.exists(root+'stubs/'+p.replace('.','/')+'/'+name+'.java'): return p+'.'+name
    if name in stubidx and len(stubidx[name])==1: return stubidx[name][0]
    return '?'+name
def typenames(t):
    return set(re.findall(r'[A-Za-z_][\w]*(?:\.[A-Za-z_]\w*)*',t))
def fix_type(t):
    t=t.strip()
    m=re.match(r'<anonymous ([\w.<>, ]+)>',t)
    if m: return m.group(1)
    if t=='<null>' or t.startswith('<') or '#CAP' in t or 'capture#' in t: return 'Object'
    return t
def find_stub(loc):
    # loc like 'class Foo' / 'interface Foo<T>' / 'variable x of type Foo<Bar>'
    m=re.match(r'\s*location:\s+(?:class|interface|enum|@interface)\s+([\w.]+)',loc)
    if not m:
        m=re.match(r'\s*location:\s+variable\s+\w+\s+of\s+type\s+([\w.]+)',loc)
    if not m: return None
    n=m.group(1)
    return n
def stub_path_for(n,path):
    # n simple or dotted (Outer.Inner) or fq
    if n.startswith('com.') or n.startswith('org.'):
        parts=n.split('.')
    else:
        first=n.split('.')[0]
        fq=resolve_simple(first,path)
        if not fq or fq.startswith('?'):
            if first in stubidx and len(stubidx[first])==1: fq=stubidx[first][0]
            else: return None,None
        parts=fq.split('.')+n.split('.')[1:]
    for i in range(len(parts),0,-1):
        p=root+'stubs/'+'/'.join(parts[:i])+'.java'
        if os.path.exists(p): return p,parts[i:]
    return None,None
def enclosing_return_type(path,lineno):
    lines=text(path).split('\n')
    for i in range(lineno-1,-1,-1):
        m=re.match(r'\s*(?:(?:public|protected|private|static|final|synchronized|abstract)\s+)*(?:<[^>]+>\s+)?([\w.<>\[\], ?]+?)\s+\w+\s*\([^;]*$',lines[i])
        if m and not re.match(r'\s*(return|new|else|if|for|while|switch|catch|throw)\b',lines[i]) and '=' not in lines[i].split('(')[0]:
            t=m.group(1).strip()
            if t in ('class','interface'): continue
            return t
    return 'Object'
def var_type(path,var,lineno):
    t=re.sub(r'//[^\n]*|/\*.*?\*/','',text(path),flags=re.S)
    m=None
    for mm in re.finditer(r'([\w.]+(?:<[^;=()]*>)?(?:\[\])*)\s+'+re.escape(var)+r'\s*[;=,)]',t):
        if mm.group(1) not in ('return','new','else','throw'): m=mm
    if m and re.match(r'[\w.]+(<.*>)?(\[\])*$',m.group(1)) and not m.group(1).endswith('.'): return m.group(1)
    return 'Object/*?*/'
def infer(path,lineno,col_src,name,is_method):
    line=text(path).split('\n')[lineno-1]
    idx=line.find(name+('(' if is_method else ''))
    if idx<0: idx=line.find(name)
    pre=line[:idx]
    # strip receiver chain
    pm=re.search(r'([\w.()"]*\s*)$',pre)
    recvstart=pm.start() if pm else idx
    before=line[:recvstart].rstrip()
    after_call=line[idx:]
    # determine whether call result is further chained
    if is_method:
        depth=0;j=after_call.find('(')
        k=j
        while k<len(after_call):
            c=after_call[k]
            if c=='(': depth+=1
            elif c==')':
                depth-=1
                if depth==0: break
            k+=1
        rest=after_call[k+1:].lstrip() if k<len(after_call) else ''
    else:
        rest=after_call[len(name):].lstrip()
    if rest.startswith('.'): return 'Object/*chained*/'
    if rest.startswith('['): return 'Object/*array*/'
    m=re.search(r'([\w.]+(?:<[^=]*>)?(?:\[\])*)\s+\w+\s*=\s*(\([\w.<>]+\)\s*)?$',before)
    if m and m.group(1) not in ('return',): 
        if m.group(2): return 'Object'
        return m.group(1)
    m=re.search(r'(?:^|[\s(])(\w+)\s*=\s*$',before)
    if m: return var_type(path,m.group(1),lineno)
    m=re.search(r'(?:this\.)(\w+)\s*=\s*$',before)
    if m: return var_type(path,m.group(1),lineno)
    if re.search(r'\breturn\s*$',before): return enclosing_return_type(path,lineno)
    if re.search(r'(\bif\s*\(|\bwhile\s*\(|!|&&|\|\|)\s*$',before): return 'boolean'
    if is_method and before.strip()=='' and rest.startswith(';'): return 'void'
    if is_method and re.search(r'[;{}]\s*$',before) and rest.startswith(';'): return 'void'
    if re.search(r'[<>]=?\s*$|[-+*/]\s*$',before) or re.match(r'[<>+\-*/]',rest): return 'int'
    return 'Object/*?*/'
def call_args(path,ln,name):
    t=text(path); lines=t.split('\n')
    off=sum(len(x)+1 for x in lines[:ln-1])
    k=t.find(name+'(',off)
    if k<0 or k>off+len(lines[ln-1])+5:
        k=t.find(name+' (',off)
        if k<0: return None
    k=t.find('(',k)
    depth=0; cur=''; out=[]
    for c in t[k:k+2000]:
        if c in '([{<' and not (c=='<' and depth>0 and False): 
            depth+=1
            if depth==1 and c=='(': continue
        elif c in ')]}': 
            depth-=1
            if depth==0: out.append(cur); break
        if c==',' and depth==1: out.append(cur); cur=''; continue
        cur+=c
    names=[]
    for a in out:
        a=a.strip()
        m=re.match(r'^(?:\([\w.<>\[\]]+\)\s*)?(?:[\w.]*\.)?(?:get|is)?([A-Za-z_]\w*)(?:\(\))?$',a)
        names.append(m.group(1)[0].lower()+m.group(1)[1:] if m else None)
    return names
adds=collections.defaultdict(list)
i=0
while i<len(err):
    l=err[i]
    m=re.match(r'(\S+\.java):(\d+): error: (.*)',l)
    if not m: i+=1; continue
    path,ln,msg=m.group(1),int(m.group(2)),m.group(3)
    blk=[]
    j=i+1
    while j<len(err) and not re.match(r'\S+\.java:\d+: error:',err[j]) and not re.match(r'\d+ errors?',err[j]): blk.append(err[j]); j+=1
    i=j
    if path.startswith('stubs/'): continue
    if msg=='cannot find symbol':
        sym=next((b for b in blk if b.strip().startswith('symbol:')),'')
        loc=next((b for b in blk if b.strip().startswith('location:')),'')
        sm=re.match(r'\s*symbol:\s+(method|variable)\s+(\w+)(?:\((.*)\))?',sym)
        if not sm: continue
        kind,name,args=sm.groups()
        n=find_stub(loc)
        if not n:
            continue
        sp,nest=stub_path_for(n,path)
        if not sp: continue
        static=bool(re.match(r'\s*location:\s+(class|interface)',loc)) and re.search(r'\b'+re.escape(n.split('.')[-1].split('<')[0])+r'\s*\.\s*'+name,text(path).split('\n')[ln-1]) is not None
        if kind=='method':
            argl=[fix_type(a) for a in re.split(r',(?![^<]*>)',args)] if args else []
            rt=infer(path,ln,None,name,True)
            adds[sp].append(dict(kind='method',name=name,args=argl,ret=rt,static=static,nest=nest,src=path+':'+str(ln),argnames=call_args(path,ln,name)))
        else:
            rt=infer(path,ln,None,name,False)
            adds[sp].append(dict(kind='field',name=name,ret=rt,static=static,nest=nest,src=path+':'+str(ln)))
    elif msg.startswith('constructor ') and 'cannot be applied' in msg:
        cm=re.match(r'constructor (\w+) in (?:class|enum) ([\w.<>, ]+) cannot',msg)
        found=next((b for b in blk if b.strip().startswith('found:')),'')
        fa=found.split(':',1)[1].strip() if found else ''
        argl=[] if fa in ('no arguments','') else [fix_type(a) for a in re.split(r',(?![^<]*>)',fa)]
        cls=cm.group(2).split('<')[0]
        sp,nest=stub_path_for(cls,path)
        if sp: adds[sp].append(dict(kind='ctor',name=cm.group(1),args=argl,nest=nest,src=path+':'+str(ln),argnames=call_args(path,ln,cls.split('.')[-1])))
json.dump(adds,open('/tmp/cyvtools/adds.json','w'),indent=1)
print(sum(len(v) for v in adds.values()),'adds in',len(adds),'stubs')
