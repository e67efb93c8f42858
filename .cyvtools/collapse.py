import re,sys,collections
# collapse same-arity constructor overloads in given stub files: differing param types -> Object
for p in sys.argv[1:]:
    s=open(p).read()
    cname=re.search(r'public (?:class|enum) (\w+)',s).group(1)
    ctors=list(re.finditer(r'    public '+cname+r'\(([^)]*)\) \{\n((?:        this\.\w+ = \w+;\n)*)    \}\n',s))
    byar=collections.defaultdict(list)
    for m in ctors:
        params=[x.strip() for x in re.split(r',(?![^<]*>)',m.group(1))] if m.group(1).strip() else []
        byar[len(params)].append((m,params))
    for ar,lst in byar.items():
        if len(lst)<2: continue
        types=[[p.rsplit(' ',1)[0] for p in params] for m,params in lst]
        names=[p.rsplit(' ',1)[1] for p in lst[0][1]]
        merged=[t[0] if all(x[k]==t[0] for x in types) else 'Object' for k,t in enumerate(zip(*types))]
        new='    public %s(%s) {\n%s    }\n'%(cname,', '.join('%s %s'%(t,n) for t,n in zip(merged,names)),''.join('        this.%s = %s;\n'%(n,n) for n in names))
        first=True
        for m,params in lst:
            s=s.replace(m.group(0),new if first else '',1); first=False
        for t,n in zip(merged,names):
            s=re.sub(r'private final [\w.<>\[\]]+ '+n+';','private final %s %s;'%(t,n),s)
    open(p,'w').write(s)
