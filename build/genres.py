#!/usr/bin/env python3
"""Writes src/main/res from what the code uses: python3 build/genres.py (from the checkout).

Every R.<type>.<name> that the sources and stubs name (and ../shared/r-refs.txt, when present) gets
its resource in its plainest working form: layouts with just the views the code looks up or binds,
of the types it casts them to, showing what a user needs (a placeholder image in each image view; a word
from the id on a control the code clicks and on a text the code reads and sends; android:onClick for a
handler only a layout can call); strings, colours, dimens, styles, ids, menus, anims; placeholder art
(one solid shape each), silent sounds and copies of a machine font. res/values/public.xml keeps the
notification sound's number, which stored tone URIs carry. Rerun it when the code names new resources;
it rewrites the generated files.
"""
import os, re, sys, zlib, struct, wave, hashlib, shutil, collections, glob, functools

MAIN = os.environ.get('MAIN', os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
SRC = MAIN + '/src/main/java'
RES = MAIN + '/src/main/res'
STUBS = MAIN + '/stubs'
PKG = 'com.alranix.citizenchat'

refs = collections.defaultdict(set)
shared = os.path.join(os.path.dirname(MAIN), 'shared', 'r-refs.txt')
if os.path.exists(shared):
    for line in open(shared):
        t, n = line.split()
        refs['id' if t == 'id_2' else t].add(n)
for base in (SRC, STUBS):
    for root, _, fs in os.walk(base):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                text = open(os.path.join(root, f), errors='replace').read()
                for m in re.finditer(r'(?<![\w.])(?:com\.alranix\.citizenchat\.)?R\.(\w+)\.(\w+)', text):
                    refs[m.group(1)].add(m.group(2))
ALL_IDS = refs['id']

def esc(s):
    return (s.replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;')
            .replace('"', '\\"').replace("'", "\\'"))

def readable(name):
    s = re.sub(r'(?<=[a-z])(?=[A-Z])', ' ', name.replace('_', ' ')).strip()
    s = re.sub(r'\s+', ' ', s).lower()
    return s[:1].upper() + s[1:] if s else name

def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(text)

# ---------------------------------------------------------------- sources
files = {}
for root, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            p = os.path.join(root, f)
            files[p] = open(p, encoding='utf-8', errors='replace').read()

# simple class name -> fqn (sources and stubs)
class_index = collections.defaultdict(set)
for base in (SRC, STUBS):
    for root, _, fs in os.walk(base):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                rel = os.path.relpath(os.path.join(root, f), base)
                pkg = os.path.dirname(rel).replace('/', '.')
                class_index[f.rsplit('.', 1)[0]].add(pkg + '.' + f.rsplit('.', 1)[0])

FRAMEWORK_PKGS = ('android.widget.', 'android.view.', 'android.webkit.')
ABSTRACT = {'ViewGroup': 'FrameLayout', 'AdapterView': 'ListView', 'AbsListView': 'ListView',
            'CompoundButton': 'CheckBox', 'AbsSeekBar': 'SeekBar', 'AbsSpinner': 'Spinner',
            'AdapterViewAnimator': 'ViewFlipper', 'ViewAnimator': 'ViewFlipper'}
ANDROID_WIDGETS = set('''View TextView EditText Button ImageView ImageButton LinearLayout RelativeLayout FrameLayout
ScrollView HorizontalScrollView ListView GridView Spinner ProgressBar SeekBar RatingBar CheckBox RadioButton RadioGroup
Switch ToggleButton Chronometer VideoView WebView TableLayout TableRow ViewFlipper ViewSwitcher TextSwitcher ImageSwitcher
SurfaceView TextureView ViewStub Space CheckedTextView AutoCompleteTextView MultiAutoCompleteTextView DatePicker
TimePicker NumberPicker CalendarView SearchView Toolbar ExpandableListView QuickContactBadge GridLayout
ViewGroup AdapterView AbsListView CompoundButton TabHost TabWidget StackView AdapterViewFlipper TextClock
AnalogClock DigitalClock MediaController ZoomButton'''.split())

def imports_of(text):
    imp = {}
    for m in re.finditer(r'^\s*import\s+([\w.]+)(?:\s+as\s+(\w+))?\s*;?\s*$', text, re.M):
        fq = m.group(1)
        imp[m.group(2) or fq.rsplit('.', 1)[-1]] = fq
    return imp

def pkg_of(text):
    m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
    return m.group(1) if m else ''

def resolve_type(t, text):
    t = re.sub(r'<.*', '', t).strip().rstrip('?')
    if not t or not t.rsplit('.', 1)[-1][:1].isupper():
        return 'View'
    imp = imports_of(text)
    if '.' in t and t[0].islower():
        fq = t
    else:
        head, _, rest = t.partition('.')
        if head in imp:
            fq = imp[head] + ('$' + rest.replace('.', '$') if rest else '')
        elif head in ANDROID_WIDGETS:
            fq = 'android.widget.' + head if head != 'View' else 'android.view.View'
            if head in ('View', 'ViewGroup', 'SurfaceView', 'TextureView', 'ViewStub'):
                fq = 'android.view.' + head
            if head == 'WebView':
                fq = 'android.webkit.WebView'
        else:
            pk = pkg_of(text)
            cands = class_index.get(head, set())
            same = [c for c in cands if c.rsplit('.', 1)[0] == pk]
            if same:
                fq = same[0]
            elif len(cands) == 1:
                fq = next(iter(cands))
            else:
                fq = (pk + '.' + head) if pk else head
            if rest:
                fq += '$' + rest.replace('.', '$')
    short = fq.rsplit('.', 1)[-1]
    if fq.startswith(FRAMEWORK_PKGS) and '$' not in fq:
        fq = short
    if fq in ABSTRACT:
        fq = ABSTRACT[fq]
    return fq

GENERIC_RANK = {'View': 0, 'FrameLayout': 1, 'TextView': 1, 'ImageView': 1, 'LinearLayout': 1}

def better(a, b):
    """the more specific of two view types"""
    if a is None:
        return b
    return b if GENERIC_RANK.get(b, 2) > GENERIC_RANK.get(a, 2) else a

conflicts = []

# ---------------------------------------------------------------- per file analysis
IDREF = r'(?<!android\.)\bR\s*\.\s*id(?:_2)?\s*\.\s*(\w+)'
LAYREF = r'(?<!android\.)\bR\s*\.\s*layout\s*\.\s*(\w+)'

def stmt_before(text, p):
    i = max(text.rfind(';', 0, p), text.rfind('{', 0, p), text.rfind('}', 0, p))
    return text[i + 1:p]

def field_type(name, text, kotlin):
    if kotlin:
        m = re.search(r'\b(?:var|val)\s+' + re.escape(name) + r'\s*:\s*([\w.]+)', text)
    else:
        m = re.search(r'\b([A-Z][\w.]*)(?:<[^;=()]*?>)?\s+(?:\w+\s*,\s*)*' + re.escape(name) + r'\s*[;=,)]', text)
    return m.group(1) if m else None

def analyse(path, text):
    kotlin = path.endswith('.kt')
    lookups = []   # (id, type, receiver)
    for m in re.finditer(IDREF, text):
        idn, p = m.group(1), m.start()
        before = text[max(0, p - 400):p]
        after = text[m.end():m.end() + 200]
        t = None
        an = re.search(r'@(BindView|OnClick|OnLongClick)\s*\(\s*\{?[^)]*$', before)
        if an:
            t = 'View'
            if an.group(1) == 'BindView':
                fm2 = re.match(r'\s*\)\s*(?:@\w+\s*)*(?:(?:public|private|protected|static|final|lateinit|internal|var|val)\s+)*([\w.]+)(?:<[^>]*>)?\s+(\w+)', after)
                if fm2 and fm2.group(1) not in ('var', 'val'):
                    t = fm2.group(1)
                km = re.match(r'\s*\)\s*(?:@\w+\s*)*(?:(?:public|private|protected|internal|lateinit)\s+)*(?:var|val)\s+\w+\s*:\s*([\w.]+)', after)
                if km:
                    t = km.group(1)
            lookups.append((idn, resolve_type(t, text), 'source'))
            continue
        bk = re.search(r'Utils\.(findRequiredViewAsType|findOptionalViewAsType|findRequiredView|findOptionalView|castView)\(\s*\w+\s*,\s*$', before)
        if bk:
            cm = re.match(r'\s*,\s*"[^"]*"\s*,\s*([\w.]+)\.class', after)
            t = cm.group(1) if cm else 'View'
            lookups.append((idn, resolve_type(t, text), 'source'))
            continue
        rv = re.search(r'(\w+)\.(setTextViewText|setImageViewBitmap|setImageViewResource|setOnClickPendingIntent|setViewVisibility|setTextColor|setChronometer)\s*\(\s*$', before)
        if rv:
            t = 'TextView' if rv.group(2) in ('setTextViewText', 'setTextColor') else (
                'Chronometer' if rv.group(2) == 'setChronometer' else 'ImageView')
            lookups.append((idn, t, rv.group(1)))
            continue
        fr = re.search(r'\.\s*(replace|add|findFragmentById)\s*\(\s*$', before)
        if fr:
            t = 'FrameLayout'
            if fr.group(1) == 'findFragmentById':
                cm = re.search(r'(?<![\w)])\(\s*([A-Z][\w.]*Fragment)\s*\)\s*\(?\s*[\w.()\s]*$', before[:fr.start()])
                if cm and not resolve_type(cm.group(1), text).startswith(PKG):
                    t = 'fragment:' + resolve_type(cm.group(1), text)
            lookups.append((idn, t, None))
            continue
        fm = re.search(r'findViewById\s*(?:<\s*([\w.]+)\s*>)?\s*\(\s*$', before)
        if not fm:
            continue
        pre = before[:fm.start()]
        recv = None
        r1 = re.search(r'(\w+)\s*(\(\s*\))?\s*[?!]*\.\s*$', pre)
        if r1:
            recv = r1.group(1) + ('()' if r1.group(2) else '')
            pre_call = pre[:r1.start()]
        else:
            pre_call = pre
        if recv == 'this':
            recv = None
        if fm.group(1):
            t = fm.group(1)
        if not t:
            am = re.match(r'\s*\)\s*as\??\s*([\w.]+)', after)
            if am:
                t = am.group(1)
        if not t:
            cm = re.search(r'(?<![\w)])\(\s*([A-Z][\w.]*)\s*\)\s*\(?\s*$', pre_call)
            if cm:
                t = cm.group(1)
        if not t:
            dm = re.search(r'\b(?:val|var)\s+\w+\s*:\s*([\w.]+)\??\s*=\s*$', pre_call) if kotlin else \
                re.search(r'\b([A-Z][\w.]*)(?:<[^;=()]*?>)?\s+\w+\s*=\s*$', pre_call)
            if dm:
                t = dm.group(1)
        if not t:
            am = re.search(r'(?:\bthis\.)?(\w+)\s*=\s*$', pre_call)
            if am:
                t = field_type(am.group(1), text, kotlin)
        lookups.append((idn, resolve_type(t or 'View', text), recv))
    layouts = []   # (name, binding, roottype)
    for m in re.finditer(LAYREF, text):
        name, p = m.group(1), m.start()
        st = stmt_before(text, p)
        ls = text.rfind('\n', 0, p) + 1
        while kotlin and ls > 0 and re.match(r'\s*[.?]', text[ls:p]):
            ls = text.rfind('\n', 0, ls - 1) + 1
        line = text[ls:p]
        bind = None
        root = None
        sc = re.search(r'(?:(\w+)\s*\.\s*)?setContentView\s*\(\s*(?:[\w.]+\s*,\s*)?$', st)
        if sc:
            bind = 'main' if sc.group(1) in (None, 'this', 'DataBindingUtil') else sc.group(1)
        else:
            src = line if kotlin else st
            am = re.match(r'\s*(?:(?:final|val|var)\s+)?(?:[\w.<>]+\s+)?(\w+)\s*(?::\s*[\w.?]+\s*)?=\s*(.*)$', src, re.S)
            if am and ('inflate' in am.group(2) or 'RemoteViews' in am.group(2)):
                bind = am.group(1)
            rc = re.search(r'(?<![\w)])\(\s*([A-Z][\w.]*)\s*\)\s*[\w.()]*?inflate\s*\([^;]*$', st)
            if rc and 'Binding' not in rc.group(1):
                root = resolve_type(rc.group(1), text)
            ak = re.match(r'[^;\n]*?\)\s*as\s+([\w.]+)', text[m.end():m.end() + 150])
            if kotlin and ak and 'Binding' not in ak.group(1):
                root = resolve_type(ak.group(1), text)
            if re.search(r'new\s+ArrayAdapter\b[^;]*$', st) or re.search(r'ArrayAdapter\s*(<[^>]*>)?\s*\([^;]*$', st):
                root = 'TextView'
        layouts.append((name, bind, root))
    return lookups, layouts

unit_files = collections.defaultdict(list)
for p in files:
    d, f = os.path.split(p)
    base = re.sub(r'\.(java|kt)$', '', f)
    base = re.sub(r'_ViewBinding$', '', base).split('$')[0]
    unit_files[os.path.join(d, base)].append(p)

layout_views = collections.defaultdict(dict)   # layout -> id -> type (ordered)
layout_root = {}
layout_tag = {}
layout_includes = collections.defaultdict(list)
traced = set()

def add_view(layout, idn, t):
    cur = layout_views[layout].get(idn)
    if cur and cur != t and GENERIC_RANK.get(cur, 2) == GENERIC_RANK.get(t, 2) == 2:
        conflicts.append((layout, idn, cur, t))
    layout_views[layout][idn] = better(cur, t)

unit_data = {}
unit_layouts = {}   # unit -> the layouts its views are in
unit_main = {}      # unit -> the layouts it sets as its content view
for u, ps in unit_files.items():
    if '/databinding/' in u:
        continue
    lk, ly = [], []
    for p in ps:
        a, b = analyse(p, files[p])
        lk += a
        ly += b
    unit_data[u] = (lk, ly)

# classes with lookups but no layouts of their own: their layouts come from the classes that create them,
# the layout inflated just before `new Cls(`, else all layouts of the creator
for u, (lk, ly) in list(unit_data.items()):
    if lk and not ly:
        cls = os.path.basename(u)
        near, wide = [], []
        for v, (lk2, ly2) in unit_data.items():
            if v == u or not ly2:
                continue
            for p in unit_files[v]:
                text = files[p]
                for m in re.finditer(r'(?<![\w.])(?:new\s+)?' + re.escape(cls) + r'\s*\(', text):
                    win = text[max(0, m.start() - 800):m.start()]
                    st = max(win.rfind(';'), win.rfind('{'), win.rfind('}'))
                    cut = max(win.rfind('return', 0, max(st, 0)), win.rfind('new ', 0, max(st, 0)))
                    refs_before = list(re.finditer(LAYREF, win[cut + 1:]))
                    if refs_before:
                        near.extend(r.group(1) for r in refs_before)
                    else:
                        wide.extend(n for n, b, r in ly2 if b != 'main')
        ly.extend((n, None, None) for n in dict.fromkeys(near or wide))

for u, (lk, ly) in unit_data.items():
    if not ly:
        continue
    names = [n for n, _, _ in ly]
    byvar = collections.defaultdict(set)
    main = set()
    dialog_vars = set()
    for n, b, r in ly:
        if b == 'main':
            main.add(n)
        elif b:
            byvar[b].add(n)
        if r and n not in layout_root:
            layout_root[n] = r
    text = ''.join(files[p] for p in unit_files[u])
    for v in byvar:
        if re.search(r'\b' + re.escape(v) + r'\s*\.\s*setContentView\s*\(\s*R\.layout', text):
            dialog_vars.add(v)
    qualified = {r for _, _, r in lk if r in byvar}
    if main:
        default = main
    else:
        default = {n for n, b, _ in ly if b not in dialog_vars and b not in qualified}
        if not default:
            default = {n for n, b, _ in ly if b not in dialog_vars} or set(names)
    # ButterKnife.bind(this, v) binds the class's annotated views in v's layout
    bound = set()
    for v in re.findall(r'ButterKnife\s*\.\s*bind\s*\(\s*this\s*,\s*(\w+)\s*\)', text):
        bound |= byvar.get(v, set())
    for idn, t, r in lk:
        targets = byvar.get(r) if r in byvar else (bound if r == 'source' and bound else default)
        for n in targets:
            add_view(n, idn, t)
    traced.update(names)
    unit_layouts[u] = set(names)
    unit_main[u] = main

# a container looked up by id whose first child the code casts (`(ViewGroup) panel.getChildAt(0)`) holds a
# child of that type; a view whose layout params the code casts (`(ConstraintLayout.LayoutParams)
# button.getLayoutParams()`) sits in a container of that type
held = {}   # (layout, id) -> ('child' or 'parent', type)
for u, (lk, ly) in unit_data.items():
    text = ''.join(files[p] for p in unit_files[u])
    casts = [(m, 'child') for m in re.finditer(r'\(\s*([A-Z][\w.]*)\s*\)\s*(\w+)\s*\.\s*getChildAt\s*\(\s*0\s*\)', text)]
    casts += [(m, 'parent') for m in re.finditer(r'\(\s*([A-Z][\w.]*)\.LayoutParams\s*\)\s*(\w+)\s*\.\s*getLayoutParams\s*\(\s*\)', text)]
    for m, kind in casts:
        lm = re.search(r'\b' + m.group(2) + r'\s*=\s*(?:\(\s*\w+\s*\)\s*)?findViewById\s*\(\s*R\.id\.(\w+)', text)
        for n in ({n for n, _, _ in ly} if lm else ()):
            t = layout_views.get(n, {}).get(lm.group(1))
            if kind == 'child' and t in ('FrameLayout', 'LinearLayout', 'RelativeLayout') or \
                    kind == 'parent' and t and m.group(1) not in ('ViewGroup', 'LinearLayout'):
                held[(n, lm.group(1))] = (kind, resolve_type(m.group(1), text))

def held_xml(name, idn, t, ind):
    kind, ht = held[(name, idn)]
    if kind == 'child':
        return view_xml(t, idn, True, ind, '%s    <%s\n%s        android:layout_width="match_parent"\n%s'
                        '        android:layout_height="wrap_content" />\n' % (ind, ht, ind, ind), lay=name)
    return '%s<%s\n%s    android:layout_width="match_parent"\n%s    android:layout_height="wrap_content">\n%s%s</%s>\n' % (
        ind, ht, ind, ind, view_xml(t, idn, False, ind + '    ', lay=name), ind, ht)

# ---------------------------------------------------------------- databinding
DB = SRC + '/com/alranix/citizenchat/databinding'
layout_names = refs['layout']

def snake(c):
    s = re.sub(r'(?<=[a-z0-9])(?=[A-Z])', '_', c)
    s = re.sub(r'(?<=[A-Za-z])(?=[0-9])', '_', s)
    return s.lower()

def binding_layout(cls):
    txt = files.get(DB + '/' + cls + '.java', '')
    m = re.search(LAYREF, txt)
    if m:
        return m.group(1)
    s = snake(cls[:-len('Binding')])
    for cand in (s, s.replace('_', ''), re.sub(r'_(\d)', r'\1', s)):
        if cand in layout_names:
            return cand
    for n in layout_names:
        if n.replace('_', '') == s.replace('_', ''):
            return n
    return s

norm_ids = collections.defaultdict(list)
for i in ALL_IDS:
    norm_ids[i.replace('_', '').lower()].append(i)

db_layouts = set()
for f in sorted(os.path.basename(p) for p in files if os.path.dirname(p) == DB):
    if not f.endswith('Binding.java'):
        continue
    cls = f[:-5]
    lay = binding_layout(cls)
    db_layouts.add(lay)
    layout_tag[lay] = 'layout/%s_0' % lay
    impl = files.get(DB + '/' + cls + 'Impl.java')
    btxt = files[DB + '/' + f]
    ftypes = {}
    for m in re.finditer(r'public\s+final\s+([\w.]+)\s+(\w+)\s*;', btxt):
        ftypes[m.group(2)] = m.group(1)
    if impl:
        slots = {int(m.group(2)): m.group(1) for m in re.finditer(r'sViewsWithIds\.put\(\s*(?:[\w.]*R)\.id\.(\w+)\s*,\s*(\d+)\s*\)', impl)}
        casts = {int(m.group(2)): m.group(1) for m in re.finditer(r'\(\s*([\w.]+)\s*\)\s*bindings\[(\d+)\]', impl)}
        if 0 in casts:
            layout_root[lay] = resolve_type(casts[0], impl)
        inc = re.search(r'setIncludes\(\s*0\s*,\s*new String\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}', impl)
        incslots = {}
        if inc:
            for nm, sl in zip(re.findall(r'"(\w+)"', inc.group(1)), re.findall(r'\d+', inc.group(2))):
                incslots[int(sl)] = nm
        for sl in sorted(set(slots) | set(incslots)):
            if sl in incslots:
                layout_includes[lay].append(incslots[sl])
                layout_tag[incslots[sl]] = 'layout/%s_0' % incslots[sl]
                continue
            idn = slots[sl]
            t = casts.get(sl, 'View')
            add_view(lay, idn, resolve_type(t, impl if sl in casts else btxt))
    else:
        for fld, t in ftypes.items():
            cands = norm_ids.get(fld.lower(), [])
            idn = cands[0] if cands else fld
            add_view(lay, idn, resolve_type(t, btxt))
    traced.add(lay)

# layouts bound through DataBindingUtil whose *Binding class is not in the tree: ids from the fields the code reads
existing_bindings = {os.path.basename(p)[:-5] for p in files if os.path.dirname(p) == DB and p.endswith('Binding.java')}
TYPE_BY_CALL = [(('setCurrentItem', 'getCurrentItem'), 'androidx.viewpager.widget.ViewPager'),
                (('setLayoutManager',), 'androidx.recyclerview.widget.RecyclerView'),
                (('setOnItemSelectedListener', 'setSelection'), 'Spinner'),
                (('setRadius', 'setCardBackgroundColor'), 'androidx.cardview.widget.CardView'),
                (('setText', 'getText', 'setTextColor', 'setPaintFlags', 'getPaintFlags', 'setTextAlignment', 'setTextSize'), 'TextView'),
                (('setImageBitmap', 'setImageResource', 'setScaleType', 'setImageDrawable'), 'ImageView'),
                (('setAdapter',), 'androidx.recyclerview.widget.RecyclerView')]
unmatched_db_fields = []
for p, text in files.items():
    for m in re.finditer(r'\b([A-Z]\w*Binding)\s+(\w+)\s*=[^;]*?' + LAYREF, text):
        cls, var, lay = m.group(1), m.group(2), m.group(3)
        layout_tag[lay] = 'layout/%s_0' % lay
        if cls in existing_bindings:
            continue
        vars_ = {var} | set(re.findall(r'\b' + cls + r'\s+(\w+)\s*[;=]', text))
        for v in vars_:
            for fm in re.finditer(r'\b' + re.escape(v) + r'\s*\.\s*([A-Za-z_]\w*)\b(?!\s*\()', text):
                fld = fm.group(1)
                calls = re.findall(r'\b' + re.escape(v) + r'\s*\.\s*' + re.escape(fld) + r'\s*\.\s*(\w+)\s*\(', text)
                if re.search(r'\.into\s*\(\s*' + re.escape(v) + r'\s*\.\s*' + re.escape(fld) + r'\s*\)', text):
                    calls.append('setImageBitmap')
                t = next((ty for keys, ty in TYPE_BY_CALL if any(c in keys for c in calls)), 'View')
                cands = norm_ids.get(fld.replace('_', '').lower(), [])
                if cands:
                    add_view(lay, cands[0], resolve_type(t, text))
                elif fld not in ('root',):
                    unmatched_db_fields.append((lay, fld))
        traced.add(lay)

# ---------------------------------------------------------------- what the code does with its views
# Per unit (a class with its ButterKnife binding): the views it clicks, whose text it reads or sets, whose
# image it sets, which it draws into a bitmap, and its public `void name(View)` methods that no code calls
# (handlers only a layout's android:onClick can reach). Marks are kept per (layout, id).
EVENTS = r'(setOnClickListener|getText|setText|setImageResource|setImageDrawable|setImageBitmap|setImageURI)'
clicked, text_read, text_set, image_set = set(), set(), set(), set()
validated = set()                            # (layout, id) of fields a Saripaar rule checks
layout_onclick = {}                          # (layout, id) -> method
layout_more = {}                             # layout -> method for a plain "more" control
card_kids = collections.defaultdict(list)    # (layout, card id) -> ids drawn with the card

ANNOTATION_ARGS = r'(?:\s*\((?:"(?:\\.|[^"\\])*"|[^)"])*\))?\s*'  # (...) after an annotation, strings may hold ")"
ANNOTATION = r'@\w+' + ANNOTATION_ARGS

def var_assignments(text):
    """(position, variable, id) for each variable the code binds to a view id"""
    out = []
    for m in re.finditer(r'@BindView\s*\(\s*R\.id(?:_2)?\.(\w+)\s*\)', text):
        k = re.match(r'\s*(?:' + ANNOTATION + r')*(?:(?:public|private|protected|static|final|lateinit|internal)\s+)*'
                     r'(?:(?:var|val)\s+(\w+)|[\w.]+(?:<[^>]*>)?\s+(\w+))', text[m.end():m.end() + 200])
        if k:
            out.append((m.start(), k.group(1) or k.group(2), m.group(1)))
    for m in re.finditer(IDREF, text):
        st = stmt_before(text, m.start())
        a = re.search(r'(\w+)\s*(?::\s*[\w.<>?]+\s*)?=(?!=)[^=]*$', st)
        if a and re.search(r'findViewById|Utils\.\w+View', st):
            out.append((m.start(), a.group(1), m.group(1)))
    return out

def brace_depth(text, pos):
    code = re.sub(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"|\'(?:\\.|[^\'\\\n])*\'', '', text[:pos], flags=re.S)
    return code.count('{') - code.count('}')

def body_of(text, pos):
    """the body of the method whose declaration starts at pos"""
    i = text.find('{', pos)
    if i < 0:
        return ''
    depth = 0
    for j in range(i, len(text)):
        depth += {'{': 1, '}': -1}.get(text[j], 0)
        if depth == 0:
            return text[i:j + 1]
    return text[i:]

def id_tokens(name):
    return [w.lower() for w in re.split(r'_|(?<=[a-z])(?=[A-Z])|(?<=[A-Za-z])(?=\d)|(?<=\d)(?=[A-Za-z])', name) if w]

for u, ps in unit_files.items():
    if u not in unit_layouts:
        continue
    text = '\n'.join(files[p] for p in ps)
    lays = set(unit_layouts[u])
    for b in set(re.findall(r'\b([A-Z]\w*Binding)\b', text)):
        if b in existing_bindings:
            lays.add(binding_layout(b))
    assigns = {p: var_assignments(files[p]) for p in ps}
    unit_vars = collections.defaultdict(set)
    for p in ps:
        for _, v, i in assigns[p]:
            unit_vars[v].add(i)

    def ids_of(p, var, pos):
        own = [(q, i) for q, v, i in assigns[p] if v == var]
        if own:
            before = [i for q, i in own if q < pos]
            return {before[-1] if before else own[0][1]}
        return unit_vars.get(var) or set(norm_ids.get(var.replace('_', '').lower(), []))

    def mark(marks, ids):
        for n in lays:
            for i in ids:
                if i in layout_views.get(n, {}):
                    marks.add((n, i))

    sets = {'setOnClickListener': clicked, 'getText': text_read, 'setText': text_set}
    for p in ps:
        t = files[p]
        kotlin = p.endswith('.kt')
        for m in re.finditer(r'(\w+)\s*[?!]*\s*\.\s*' + EVENTS + r'\s*[({]', t):
            mark(sets.get(m.group(2), image_set), ids_of(p, m.group(1), m.start()))
        for m in re.finditer(IDREF + r'\s*\)\s*\)?\s*[?!]*\s*\.\s*' + EVENTS + r'\s*[({]', t):
            mark(sets.get(m.group(2), image_set), {m.group(1)})
        for m in re.finditer(r'\.into\s*\(\s*(?:\w+\s*\.\s*)*(\w+)\s*\)', t):
            mark(image_set, ids_of(p, m.group(1), m.start()))
        if kotlin:
            for m in re.finditer(r'(\w+)\s*[?!]*\.\s*text\b(\s*=(?!=))?', t):
                mark(text_set if m.group(2) else text_read, ids_of(p, m.group(1), m.start()))
        # a field a Saripaar rule checks: the validator reads its text
        if 'saripaar' in t:
            for m in re.finditer(r'@(?:NotEmpty|Length|Pattern|Email|Password|Min|Url)\b' + ANNOTATION_ARGS +
                                 r'(?:' + ANNOTATION + r')*(?:(?:public|private|protected|final)\s+)*[\w.]+\s+(\w+)\s*;', t):
                mark(validated, ids_of(p, m.group(1), m.start()))
        for m in re.finditer(r'@OnClick\s*\(([^)]*)\)', t):
            mark(clicked, set(re.findall(IDREF, m.group(1))))
        # a view drawn into a bitmap (a share card) holds the views the code fills
        for m in re.finditer(r'(\w+)\s*\(\s*(?:final\s+)?View\s+\w+\s*(?:,[^)]*)?\)\s*\{', t):
            body = body_of(t, m.start())
            if 'createBitmap' not in body or '.draw(' not in body:
                continue
            for c in re.finditer(r'(?<![\w.])' + m.group(1) + r'\s*\(\s*(\w+)\s*[,)]', t):
                for n in unit_main.get(u, ()):
                    for i in ids_of(p, c.group(1), c.start()):
                        if i in layout_views.get(n, {}):
                            card_kids[(n, i)] = []
    # handlers only a layout's android:onClick can call: on the view of the content layout whose id shares a
    # word with the method, of the type the method casts its view to; a handler that opens a popup menu on the
    # view belongs to the layout's "more" control (a plain one is added where the code names none)
    main_file = next((p for p in ps if not p.endswith('_ViewBinding.java')), ps[0])
    t = files[main_file]
    for m in re.finditer(r'\bpublic\s+void\s+(\w+)\s*\(\s*(?:final\s+)?(?:android\.view\.)?View\s+(\w+)\s*\)', t):
        name, param = m.group(1), m.group(2)
        if brace_depth(t, m.start()) != 1 or re.search(r'@\w+(?:\([^)]*\))?\s*$', t[:m.start()]):
            continue
        if len(re.findall(r'(?<![\w])' + name + r'\s*\(', text)) > 1 or '::' + name in text:
            continue
        cls = os.path.basename(u)
        if any(re.search(r'\b' + cls + r'\b', o) and re.search(r'\.\s*' + name + r'\s*\(', o)
               for q, o in files.items() if q not in ps):
            continue
        body = body_of(t, m.start())
        cast = re.search(r'\(\s*\(\s*(\w+)\s*\)\s*' + param + r'\s*\)', body)
        words = [w for w in id_tokens(name) if w not in ('on', 'do', 'click', 'clicked', 'view', 'btn', 'button', 'show', 'open')]
        for n in unit_main.get(u, ()):
            views = layout_views.get(n, {})
            if 'PopupMenu(' in body:
                cands = {i: 1 for i in views if 'more' in i.lower()}
            else:
                cands = {i: sum(w in i.lower() for w in words) for i, ty in views.items()
                         if not cast or ty.rsplit('.', 1)[-1] == cast.group(1)}
            best = max(cands.values(), default=0)
            for i, sc in cands.items():
                if sc and sc == best:
                    layout_onclick[(n, i)] = name
            if not best and 'PopupMenu(' in body:
                layout_more[n] = name

clicked |= set(layout_onclick)

# the views a share card holds: the others of its layout that the code fills
for (n, card) in list(card_kids):
    card_kids[(n, card)] = [i for i, ty in layout_views[n].items() if i != card and (n, i) not in clicked
                            and ((n, i) in text_set or (n, i) in image_set) and not ty.startswith('androidx.constraintlayout.widget.')]

# ---------------------------------------------------------------- menus
menu_items = collections.defaultdict(list)
for p, text in files.items():
    for m in re.finditer(r'R\.menu\.(\w+)', text):
        # ids handled near the menu's use
        seg = text[m.end():m.end() + 4000]
        for im in re.finditer(IDREF, seg):
            if im.group(1) not in menu_items[m.group(1)]:
                menu_items[m.group(1)].append(im.group(1))
MENU_IDS = set()

def menu_ids_for(menu, text_after_limit=None):
    return menu_items[menu]

# ---------------------------------------------------------------- write layouts
WEIGHTED = {'androidx.recyclerview.widget.RecyclerView', 'ListView', 'androidx.viewpager.widget.ViewPager',
            'androidx.viewpager2.widget.ViewPager2', 'FrameLayout', 'WebView', 'GridView',
            'androidx.swiperefreshlayout.widget.SwipeRefreshLayout', 'androidx.core.widget.NestedScrollView',
            'ScrollView'}
SINGLE_CHILD = ('ScrollView', 'HorizontalScrollView', 'androidx.core.widget.NestedScrollView',
                'androidx.swiperefreshlayout.widget.SwipeRefreshLayout', 'androidx.drawerlayout.widget.DrawerLayout',
                'androidx.cardview.widget.CardView', 'com.google.android.material.card.MaterialCardView')
NO_CHILD = ('TextView', 'ImageView', 'View', 'Button', 'EditText', 'androidx.recyclerview.widget.RecyclerView',
            'ListView', 'ProgressBar')
CONSTRAINT_HELPERS = ('androidx.constraintlayout.widget.Group', 'androidx.constraintlayout.widget.Guideline',
                      'androidx.constraintlayout.widget.Barrier')

def is_button(t, idn):
    short = t.rsplit('.', 1)[-1]
    if short in ('Button', 'MaterialButton', 'AppCompatButton'):
        return True
    return short in ('TextView', 'AppCompatTextView', 'MaterialTextView') and re.search(r'btn|button', idn, re.I)

def button_word(idn):
    words = [w for w in re.split(r'_|(?<=[a-z])(?=[A-Z])', idn) if w and w.lower() not in ('btn', 'button', 'bt', 'tv', 'txt')]
    w = words[0] if words else 'OK'
    return w[:1].upper() + w[1:].lower()

BASE_KINDS = {'TextView': 'text', 'Button': 'text', 'CheckedTextView': 'text', 'EditText': 'edit',
              'AutoCompleteTextView': 'edit', 'MultiAutoCompleteTextView': 'edit', 'ImageView': 'image',
              'ImageButton': 'image', 'CheckBox': 'check', 'RadioButton': 'check', 'Switch': 'check',
              'ToggleButton': 'check'}
BOXES = ('LinearLayout', 'RelativeLayout', 'FrameLayout', 'ConstraintLayout', 'CardView', 'MaterialCardView',
         'LinearLayoutCompat')

def class_source(t):
    for base in (SRC, STUBS):
        for ext in ('.java', '.kt'):
            p = base + '/' + t.split('$')[0].replace('.', '/') + ext
            if os.path.exists(p):
                return open(p, errors='replace').read()
    return None

@functools.lru_cache(maxsize=None)
def kind(t, depth=0):
    """What a view type shows: 'text', 'edit' (the user's input), 'check' (a compound button), 'image',
    'box' (a plain container); None for others."""
    short = t.rsplit('.', 1)[-1]
    src = class_source(t) if '.' in t else None
    if src:
        m = re.search(r'class\s+' + re.escape(short) + r'\b[^{]*?(?:\bextends\s+|:\s*)([\w.]+)', src)
        k = kind(resolve_type(m.group(1), src), depth + 1) if m and depth < 6 else None
        return None if k == 'box' else k
    if short in BASE_KINDS:
        return BASE_KINDS[short]
    if short in BOXES:
        return 'box'
    for end, k in (('EditText', 'edit'), ('ImageView', 'image'), ('ImageButton', 'image'), ('FloatingActionButton', 'image'),
                   ('CheckBox', 'check'), ('RadioButton', 'check'), ('SwitchCompat', 'check'), ('SwitchMaterial', 'check'),
                   ('TextView', 'text'), ('Button', 'text')):
        if short.endswith(end):
            return k
    return None

GENERIC_WORDS = {'btn', 'button', 'bt', 'tv', 'txt', 'iv', 'img', 'imgv', 'et', 'edt', 'rb', 'cb', 'chk', 'radio',
                 'layout', 'lay', 'lyt', 'll', 'rl', 'cl', 'view'}

def word(idn):
    """The word a control without one shows, from its id: create_group -> "create group"."""
    ws = id_tokens(idn)
    for pre in ('txt', 'tv', 'btn', 'imgv', 'img'):
        if ws and ws[0].startswith(pre) and len(ws[0]) - len(pre) >= 3:
            ws[0] = ws[0][len(pre):]
            break
    return ' '.join([w for w in ws if w not in GENERIC_WORDS] or ws)

NUMBER_WORDS = dict(zip('one two three four five six seven eight nine ten eleven twelve thirteen fourteen fifteen '
                        'sixteen seventeen eighteen nineteen twenty thirty forty fifty sixty seventy eighty ninety'.split(),
                        list(range(1, 21)) + list(range(30, 100, 10))), hundred=100, hundered=100, thousand=1000)

def id_number(idn):
    """The number an id ends in, in digits or in words: offten -> 10, offtwohundered -> 200."""
    m = re.search(r'\d+$', idn)
    if m:
        return m.group(0)
    s = idn.lower()
    for i in range(1, len(s)):
        tail, total, cur = s[i:], 0, 0
        while tail:
            w = next((w for w in sorted(NUMBER_WORDS, key=len, reverse=True) if tail.startswith(w)), None)
            if not w:
                break
            n, tail = NUMBER_WORDS[w], tail[len(w):]
            if n == 1000:
                total, cur = total + max(cur, 1) * n, 0
            elif n == 100:
                cur = max(cur, 1) * n
            else:
                cur += n
        if not tail:
            return str(total + cur)
    return None

used_placeholders = set()

def placeholder_for(idn):
    """one of a few plain images (a solid circle each) shown by an image view that has none"""
    n = 'view_placeholder_%d' % PALETTE.index(pick(idn))
    used_placeholders.add(n)
    return n

# layouts that list adapters inflate for their rows: their roots wrap their content
ROW_LAYOUTS = {m.group(1) for p, text in files.items() if re.search(r'Adapt|Holder', os.path.basename(p))
               for m in re.finditer(r'inflate\(\s*R\.layout\.(\w+)\s*,', text)}

def own_lookups(t):
    """The ids a project view class looks up on itself (its children in a layout)."""
    if not t.startswith(PKG + '.'):
        return []
    path = SRC + '/' + t.replace('.', '/') + '.java'
    if not os.path.exists(path):
        return []
    return re.findall(r'(?<![.\w])findViewById\(\s*R\.id\.(\w+)\s*\)', open(path, errors='replace').read())

def plain_text(ind, text, onclick=None):
    """a view with no id that only shows a word (inside a clicked container, or a control the code names no view for)"""
    return ('%s<TextView\n%s    android:layout_width="match_parent"\n%s    android:layout_height="wrap_content"\n'
            '%s    android:text="%s"%s />\n') % (ind, ind, ind, ind, esc(text),
                                                 '\n%s    android:onClick="%s"' % (ind, onclick) if onclick else '')

def view_xml(t, idn, in_linear, ind='    ', children='', lay=None):
    if t.startswith('fragment:'):
        return ('%s<fragment\n%s    android:id="@+id/%s"\n%s    android:name="%s"\n%s    android:layout_width="match_parent"\n'
                '%s    android:layout_height="%s"%s />\n') % (ind, ind, idn, ind, t[9:], ind, ind,
                '0dp' if in_linear else 'match_parent', '\n%s    android:layout_weight="1"' % ind if in_linear else '')
    h = 'wrap_content'
    extra = ''
    if t in WEIGHTED or t.rsplit('.', 1)[-1] in ('RecyclerView', 'ViewPager2', 'WebView') or t.endswith('ViewPager'):
        if in_linear:
            h, extra = '0dp', '\n%s    android:layout_weight="1"' % ind
    # what shows: an image view its placeholder; a control the code clicks, a compound button, and a view
    # whose text the code reads but never sets, a word from the id (the number the id names, for a text the
    # code sends); a hint where the code reads the text the user picks or types, or a Saripaar rule checks it
    key = (lay, idn)
    k = kind(t)
    if k == 'image':
        extra += '\n%s    android:src="@drawable/%s"' % (ind, placeholder_for(idn))
    shown = None
    if k in ('text', 'check') and key in text_read and key not in text_set and (id_number(idn) or not is_button(t, idn)):
        shown = ('text', id_number(idn) or word(idn))
    elif k == 'check' and key not in text_set:
        shown = ('text', word(idn))
    elif key in clicked and not is_button(t, idn):
        if k == 'edit' or (k in ('text', 'check') and key in text_read):
            shown = ('hint', word(idn))
        elif k in ('text', 'check') or t == 'View':
            shown = ('text', word(idn))
            t = 'TextView' if t == 'View' else t
        elif k == 'box' and not children:
            children = plain_text(ind + '    ', word(idn))
    if shown and key in validated and k == 'text' and not is_button(t, idn):
        shown = ('hint', shown[1])
    if shown:
        extra += '\n%s    android:%s="%s"' % (ind, shown[0], esc(shown[1]))
    elif is_button(t, idn):
        extra += '\n%s    android:text="%s"' % (ind, button_word(idn))
    if key in layout_onclick:
        extra += '\n%s    android:onClick="%s"' % (ind, layout_onclick[key])
    if t.endswith('BottomNavigationView'):
        # every tab's word shows, light on the bar's dark fill
        extra += ('\n%s    app:menu="@menu/bottom_navigation"\n%s    app:labelVisibilityMode="labeled"'
                  '\n%s    app:itemTextColor="@android:color/white"') % (ind, ind, ind)
    if t == 'View':
        h = '48dp'  # a bare View would take all the height left to it
    if t.endswith('DrawerLayout'):
        h, extra = ('0dp', '\n%s    android:layout_weight="1"' % ind) if in_linear else ('match_parent', '')
    if t.endswith('.Guideline'):
        extra += '\n%s    android:orientation="vertical"' % ind
    if children:
        return ('%s<%s\n%s    android:id="@+id/%s"\n%s    android:layout_width="match_parent"\n'
                '%s    android:layout_height="%s"%s>\n%s%s</%s>\n') % (ind, t, ind, idn, ind, ind, h, extra, children, ind, t)
    return ('%s<%s\n%s    android:id="@+id/%s"\n%s    android:layout_width="match_parent"\n'
            '%s    android:layout_height="%s"%s />\n') % (ind, t, ind, idn, ind, ind, h, extra)

NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'
NS_APP = NS + '\n    xmlns:app="http://schemas.android.com/apk/res-auto"'

def layout_xml(name):
    views = layout_views.get(name, {})
    root = layout_root.get(name)
    if root is None:
        root = 'androidx.constraintlayout.widget.ConstraintLayout' if any(t in CONSTRAINT_HELPERS for t in views.values()) else 'LinearLayout'
    tag = ['android:tag="%s"' % layout_tag[name]] if name in layout_tag else []
    if root == 'TextView' or (root in NO_CHILD and not views):
        src = ['android:src="@drawable/%s"' % placeholder_for(name)] if kind(root) == 'image' else []
        return '<?xml version="1.0" encoding="utf-8"?>\n<%s %s\n    %s />\n' % (root, NS, '\n    '.join(
            ['android:layout_width="match_parent"', 'android:layout_height="wrap_content"'] + tag + src))
    if root in NO_CHILD or root.rsplit('.', 1)[-1] in ('RecyclerView', 'ViewPager', 'ViewPager2', 'TabLayout'):
        root = 'LinearLayout'
    attrs = ['android:layout_width="match_parent"',
             'android:layout_height="%s"' % ('wrap_content' if name in ROW_LAYOUTS else 'match_parent')]
    if root == 'LinearLayout':
        attrs.append('android:orientation="vertical"')
    attrs += tag
    # other roots hold one vertical LinearLayout with the views, so they stack instead of overlapping
    inner = root != 'LinearLayout'
    ind = '        ' if inner else '    '
    body, outer = '', ''
    for inc in layout_includes.get(name, []):
        body += '%s<include layout="@layout/%s" />\n' % (ind, inc)
    # a project view that looks up views on itself holds them
    nested = {}
    for idn, t in views.items():
        for child in own_lookups(t):
            if child in views and child != idn and child not in nested:
                nested[child] = idn
    # radio buttons belong to the layout's one radio group
    groups = [i for i, t in views.items() if t.endswith('RadioGroup')]
    if len(groups) == 1:
        for idn, t in views.items():
            if t.endswith('RadioButton'):
                nested.setdefault(idn, groups[0])
    # a view the code draws into a bitmap (a share card) holds the views the code fills
    for (n, card), kids in card_kids.items():
        if n == name:
            for c in kids:
                nested.setdefault(c, card)
    # a bottom navigation bar sits at the bottom
    for idn, t in sorted(views.items(), key=lambda v: v[1].endswith('BottomNavigationView')):
        if idn in nested:
            continue
        if (name, idn) in held:
            body += held_xml(name, idn, t, ind)
            continue
        kids = [(c, views[c]) for c, parent in nested.items() if parent == idn]
        if kids:
            # a plain container other than a LinearLayout stacks its children in one
            wrap = kind(t) == 'box' and t.rsplit('.', 1)[-1] not in ('LinearLayout', 'LinearLayoutCompat')
            cind = ind + ('        ' if wrap else '    ')
            inside = ''.join(view_xml(ct, c, False, cind, lay=name) for c, ct in kids)
            if wrap:
                inside = ('%s    <LinearLayout\n%s        android:layout_width="match_parent"\n%s        android:layout_height="wrap_content"\n'
                          '%s        android:orientation="vertical">\n%s%s    </LinearLayout>\n') % (ind, ind, ind, ind, inside, ind)
            body += view_xml(t, idn, True, ind, inside, lay=name)
            continue
        if inner and t in CONSTRAINT_HELPERS:
            outer += view_xml(t, idn, False, lay=name)
        elif inner and root.endswith('DrawerLayout') and t.endswith('NavigationView'):
            outer += ('    <%s\n        android:id="@+id/%s"\n        android:layout_width="280dp"\n'
                      '        android:layout_height="match_parent"\n        android:layout_gravity="start" />\n') % (t, idn)
        else:
            body += view_xml(t, idn, True, ind, lay=name)
    if name in layout_more:
        body += plain_text(ind, 'more', layout_more[name])
    if inner and body:
        h = 'wrap_content' if root in SINGLE_CHILD and not root.endswith('DrawerLayout') else 'match_parent'
        body = ('    <LinearLayout\n        android:layout_width="match_parent"\n        android:layout_height="%s"\n'
                '        android:orientation="vertical">\n%s    </LinearLayout>\n') % (h, body)
    sep = '\n    '
    ns = NS_APP if 'app:menu' in body + outer else NS
    return '<?xml version="1.0" encoding="utf-8"?>\n<%s %s%s%s>\n%s%s</%s>\n' % (root, ns, sep, sep.join(attrs), body, outer, root)

def main():
    write_public()
    for sub in ('layout', 'menu', 'anim', 'drawable', 'mipmap', 'raw', 'font'):
        shutil.rmtree(os.path.join(RES, sub), ignore_errors=True)
    defined_ids = set()
    included = {i for v in layout_includes.values() for i in v}
    for name in sorted(refs['layout'] | included):
        write('%s/layout/%s.xml' % (RES, name), layout_xml(name))
        defined_ids.update(layout_views.get(name, {}))
    # menus
    for menu in sorted(refs['menu']):
        items = ''.join('    <item\n        android:id="@+id/%s"\n        android:title="%s" />\n' % (i, esc(readable(i)))
                        for i in menu_items.get(menu, []))
        write('%s/menu/%s.xml' % (RES, menu), '<?xml version="1.0" encoding="utf-8"?>\n<menu %s>\n%s</menu>\n' % (NS, items))
        defined_ids.update(menu_items.get(menu, []))
    # the bottom bar's items: the navigation_* ids the code switches on, the add button in the middle
    nav = [i for i in ('navigation_home', 'navigation_chats', 'navigation_companies', 'navigation_nearme',
                       'navigation_settings') if i in ALL_IDS]
    items = ''.join('    <item\n        android:id="@+id/%s"\n        android:title="%s" />\n' % (i, esc(readable(i[11:])))
                    for i in nav)
    write('%s/menu/bottom_navigation.xml' % RES, '<?xml version="1.0" encoding="utf-8"?>\n<menu %s>\n%s</menu>\n' % (NS, items))
    defined_ids.update(nav)
    # ids
    rest = sorted(ALL_IDS - defined_ids)
    write(RES + '/values/ids.xml', '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s</resources>\n'
          % ''.join('    <item type="id" name="%s" />\n' % i for i in rest))
    write_values()
    write_anims()
    write_binaries()
    print('layouts', len(refs['layout']), 'traced', len(traced & refs['layout']),
          'layout views', sum(len(v) for k, v in layout_views.items() if k in refs['layout']),
          'ids.xml', len(rest), 'menus', len(refs['menu']))
    print('type conflicts', len(conflicts))
    print('binding fields without an id', sorted(set(unmatched_db_fields)))
    for c in conflicts[:40]:
        print('  conflict', c)

# ---------------------------------------------------------------- values
def string_args():
    nargs = {}
    for text in files.values():
        for m in re.finditer(r'getString\s*\(\s*R\.string\.(\w+)\s*,', text):
            depth, n, i = 0, 1, m.end()
            while i < len(text):
                c = text[i]
                if c in '([{':
                    depth += 1
                elif c in ')]}':
                    if depth == 0:
                        break
                    depth -= 1
                elif c == ',' and depth == 0:
                    n += 1
                i += 1
            nargs[m.group(1)] = max(nargs.get(m.group(1), 0), n)
        for m in re.finditer(r'String\.format\s*\(', text):
            depth, i, args, first = 0, m.end(), 0, ''
            while i < len(text):
                c = text[i]
                if c in '([{':
                    depth += 1
                elif c in ')]}':
                    if depth == 0:
                        break
                    depth -= 1
                elif c == ',' and depth == 0:
                    args += 1
                if args == 0:
                    first += c
                i += 1
            sm = re.search(r'R\.string\.(\w+)', first)
            if sm and args:
                if re.match(r'\s*(Locale|java\.util\.Locale)', first):
                    continue
                nargs[sm.group(1)] = max(nargs.get(sm.group(1), 0), args)
    return nargs

COLOR_FIXED = {'colorPrimary': '#1565C0', 'colorPrimaryDark': '#0D47A1', 'colorAccent': '#FF6F00',
               'white': '#FFFFFF', 'colorWhite': '#FFFFFF', 'static_white': '#FFFFFF', 'community_white': '#FFFFFF',
               'black': '#000000', 'colorBlack': '#000000', 'color_black': '#000000', 'black_name': '#212121',
               'transparent': '#00000000', 'Transparent': '#00000000', 'color_C9C9C9': '#C9C9C9',
               'semi_black_transparent': '#80000000', 'transparent_home_bg_end': '#00FFFFFF',
               'static_grey7_e8': '#E8E8E8', 'static_accent_color': '#FF6F00', 'colorControlActivated': '#1565C0'}
PALETTE = ['#E53935', '#D81B60', '#8E24AA', '#5E35B1', '#3949AB', '#1E88E5', '#039BE5', '#00ACC1', '#00897B',
           '#43A047', '#7CB342', '#C0CA33', '#FDD835', '#FFB300', '#FB8C00', '#F4511E', '#6D4C41', '#546E7A']

def pick(name, pal=PALETTE):
    return pal[int(hashlib.md5(name.encode()).hexdigest(), 16) % len(pal)]

def color_for(n):
    if n in COLOR_FIXED:
        return COLOR_FIXED[n]
    l = n.lower()
    if 'dark' in l and ('background' in l or 'card' in l or 'item' in l):
        return '#212121'
    for k, v in (('grey', '#9E9E9E'), ('gray', '#9E9E9E'), ('divider', '#BDBDBD'), ('border', '#CCCCCC'),
                 ('hint', '#9E9E9E'), ('blue', '#1976D2'), ('red', '#D32F2F'), ('green', '#388E3C'),
                 ('background', '#FAFAFA'), ('bg', '#EEEEEE'), ('unread', '#1565C0'), ('read', '#757575'),
                 ('white', '#FFFFFF'), ('black', '#000000'), ('transparent', '#00000000'), ('fade', '#66000000'),
                 ('last_message', '#616161'), ('tab_unselected', '#9E9E9E'), ('tab', '#1565C0'), ('submit', '#1565C0'),
                 ('accent', '#FF6F00'), ('selection', '#FFE0B2'), ('text', '#424242'), ('progress', '#E0E0E0')):
        if k in l:
            return v
    return pick(n)

def write_values():
    nargs = string_args()
    strs = ['    <string name="app_name">CitizenChat</string>\n']
    for n in sorted(refs['string'] - {'app_name'}):
        v = esc(readable(n))
        k = nargs.get(n, 0)
        if k:
            v += ' ' + ' '.join('%%%d$s' % (i + 1) for i in range(k))
        strs.append('    <string name="%s">%s</string>\n' % (n, v))
    write(RES + '/values/strings.xml', '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s</resources>\n' % ''.join(strs))
    write(RES + '/values/colors.xml', '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s</resources>\n' % ''.join(
        '    <color name="%s">%s</color>\n' % (n, color_for(n)) for n in sorted(refs['color'])))
    def dp(n):
        m = re.match(r'_(\d+)sdp$', n)
        if m:
            return m.group(1) + 'dp'
        l = n.lower()
        return ('72dp' if 'expanded' in l and 'collapsed' not in l else '48dp')
    write(RES + '/values/dimens.xml', '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s</resources>\n' % ''.join(
        '    <dimen name="%s">%s</dimen>\n' % (n, dp(n)) for n in sorted(refs['dimen'])))
    arrays = {'job_type': ['Full time', 'Part time', 'Contract', 'Internship', 'Freelance'],
              'nationality_array': ['Select', 'Indian', 'Emirati', 'Saudi', 'American', 'British', 'Other'],
              'residence_array': ['Select', 'India', 'United Arab Emirates', 'Saudi Arabia', 'United States', 'United Kingdom', 'Other'],
              'city_array': ['Select', 'Mumbai', 'Dubai', 'Riyadh', 'New York', 'London', 'Other'],
              'occupation_array': ['Select', 'Student', 'Engineer', 'Teacher', 'Doctor', 'Business', 'Other'],
              'language_array': ['Select', 'English', 'Arabic', 'Hindi', 'Urdu', 'Other'],
              'hobbies_array': ['Select', 'Reading', 'Music', 'Sports', 'Travel', 'Cooking', 'Other']}
    write(RES + '/values/arrays.xml', '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s</resources>\n' % ''.join(
        '    <string-array name="%s">\n%s    </string-array>\n' % (n, ''.join('        <item>%s</item>\n' % e for e in arrays.get(n, ['One', 'Two'])))
        for n in sorted(refs['array'])))
    parents = {'AlertBuilderTheme': 'Theme.AppCompat.Light.Dialog.Alert',
               'AppBottomSheetDialogTheme': 'Theme.MaterialComponents.Light.BottomSheetDialog',
               'DatePickerDialogTheme': 'Theme.AppCompat.Light.Dialog',
               'LibAppTheme': 'Theme.MaterialComponents.Light.NoActionBar.Bridge',
               'MaterialDialog': 'Theme.MaterialComponents.Light.Dialog.Alert',
               'MyProgressDialogStyle': 'Theme.AppCompat.Light.Dialog',
               'MyTheme': 'Theme.MaterialComponents.Light.NoActionBar.Bridge',
               'PopupMenu': 'Widget.AppCompat.PopupMenu',
               'PopupMenuDark': 'Widget.AppCompat.PopupMenu',
               'Theme_D1NoTitleDim': 'Theme.AppCompat.Light.Dialog',
               'Theme_Dialog': 'Theme.AppCompat.Light.Dialog',
               'Youtube_Dialog': 'Theme.AppCompat.Dialog',
               'tutorsPopupMenuDark': 'Widget.AppCompat.PopupMenu'}
    st = ['    <style name="AppTheme" parent="Theme.MaterialComponents.Light.NoActionBar.Bridge" />\n']
    for n in sorted(refs['style'] - {'Theme_AppCompat_Light_NoActionBar', 'AppTheme'}):
        xmlname = n.replace('_', '.') if n.startswith('Theme_') else n
        st.append('    <style name="%s" parent="%s" />\n' % (xmlname, parents.get(n, 'Theme.AppCompat.Light.Dialog')))
    write(RES + '/values/styles.xml', '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s</resources>\n' % ''.join(st))

# ---------------------------------------------------------------- anims
def write_anims():
    T = {'fade_in': ('alpha', 'android:fromAlpha="0.0"\n    android:toAlpha="1.0"'),
         'rotate': ('rotate', 'android:fromDegrees="0"\n    android:toDegrees="360"\n    android:pivotX="50%"\n    android:pivotY="50%"'),
         'rotatereverse': ('rotate', 'android:fromDegrees="360"\n    android:toDegrees="0"\n    android:pivotX="50%"\n    android:pivotY="50%"'),
         'slide_in': ('translate', 'android:fromXDelta="100%"\n    android:toXDelta="0%"'),
         'slide_out': ('translate', 'android:fromXDelta="0%"\n    android:toXDelta="-100%"'),
         'down_from_top': ('translate', 'android:fromYDelta="-100%"\n    android:toYDelta="0%"'),
         'move_from_top': ('translate', 'android:fromYDelta="-100%"\n    android:toYDelta="0%"'),
         'move_from_down': ('translate', 'android:fromYDelta="100%"\n    android:toYDelta="0%"'),
         'up_from_bottom': ('translate', 'android:fromYDelta="100%"\n    android:toYDelta="0%"'),
         'move_and_fade': ('translate', 'android:fromYDelta="0%"\n    android:toYDelta="-50%"'),
         'button_animation': ('scale', 'android:fromXScale="0.9"\n    android:toXScale="1.0"\n    android:fromYScale="0.9"\n    android:toYScale="1.0"\n    android:pivotX="50%"\n    android:pivotY="50%"'),
         'splashscreen': ('alpha', 'android:fromAlpha="0.0"\n    android:toAlpha="1.0"')}
    for n in sorted(refs['anim']):
        key = next((k for k in sorted(T, key=len, reverse=True) if n.endswith(k)), 'fade_in')
        tag, a = T[key]
        dur = '1000' if tag == 'rotate' else '400'
        write('%s/anim/%s.xml' % (RES, n), '<?xml version="1.0" encoding="utf-8"?>\n<%s %s\n    android:duration="%s"\n    %s />\n'
              % (tag, NS, dur, a))

# ---------------------------------------------------------------- binaries
def png(path, rgb, circle=True, size=24):
    r, g, b = rgb
    rows = b''
    c = (size - 1) / 2
    for y in range(size):
        row = b'\x00'
        for x in range(size):
            inside = (not circle) or (x - c) ** 2 + (y - c) ** 2 <= (size / 2) ** 2
            row += bytes((r, g, b, 255 if inside else 0))
        rows += row
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(data)

def rgb(h):
    return tuple(int(h[i:i + 2], 16) for i in (1, 3, 5))

def rgb_of(name):
    return rgb(pick(name))

def silent_wav(path):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    w = wave.open(path, 'wb')
    w.setnchannels(1)
    w.setsampwidth(2)
    w.setframerate(8000)
    w.writeframes(b'\x00\x00' * 800)
    w.close()

def find_font(bold):
    want = 'DejaVuSans-Bold.ttf' if bold else 'DejaVuSans.ttf'
    for root in ('/usr/share/fonts', '/usr/local/share/fonts', '/usr/lib'):
        for p in glob.glob(root + '/**/' + want, recursive=True):
            return p
    fonts = glob.glob('/usr/share/**/*.ttf', recursive=True)
    return fonts[0] if fonts else None

def write_binaries():
    # art the code sets as a view's background is a light square, so the view's text stays readable on it
    backgrounds = {d for text in files.values()
                   for m in re.finditer(r'setBackground(?:Resource|Drawable)?\s*\([^;]*', text)
                   for d in re.findall(r'R\.drawable\.(\w+)', m.group(0))}
    for n in sorted(refs['drawable']):
        if n in backgrounds:
            png('%s/drawable/%s.png' % (RES, n), tuple((c + 2 * 255) // 3 for c in rgb_of(n)), circle=False)
        else:
            png('%s/drawable/%s.png' % (RES, n), rgb_of(n), circle=int(hashlib.md5(n.encode()).hexdigest(), 16) % 2 == 0)
    for n in sorted(used_placeholders):
        png('%s/drawable/%s.png' % (RES, n), rgb(PALETTE[int(n.rsplit('_', 1)[1])]))
    for n in sorted(refs['mipmap']):
        png('%s/mipmap/%s.png' % (RES, n), rgb_of(n), circle=True, size=48)
    for n in sorted(refs['raw']):
        if n == 'map_in_night':
            write('%s/raw/%s.json' % (RES, n), '[]\n')
        elif n == 'watermark':
            png('%s/raw/%s.png' % (RES, n), (255, 255, 255), circle=False, size=16)
        else:
            silent_wav('%s/raw/%s.wav' % (RES, n))
    for n in sorted(refs['font']):
        src = find_font('bold' in n)
        if not src:
            sys.exit('no ttf font on this machine: apt-get install -y fonts-dejavu-core')
        os.makedirs(RES + '/font', exist_ok=True)
        shutil.copy(src, '%s/font/%s.ttf' % (RES, n))

# ---------------------------------------------------------------- public ids
def write_public():
    # the notification sound keeps its number: the tone URIs that a device has stored carry it
    write(RES + '/values/public.xml', '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
          '    <public type="raw" name="notification" id="0x7f110051" />\n</resources>\n')

if __name__ == '__main__':
    main()
